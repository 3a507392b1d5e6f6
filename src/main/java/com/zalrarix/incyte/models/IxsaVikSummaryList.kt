package com.zalrarix.incyte.models

/**
 * Every override only delegates to ArrayList, so matching still relies on IxsaVikSummary's own
 * equals.
 */
class IxsaVikSummaryList : ArrayList<IxsaVikSummary>() {
    override fun contains(element: IxsaVikSummary): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: IxsaVikSummary): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: IxsaVikSummary): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: IxsaVikSummary): Boolean {
        return super.remove(element)
    }

}
