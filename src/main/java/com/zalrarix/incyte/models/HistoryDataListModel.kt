package com.zalrarix.incyte.models

class HistoryDataListModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Any two instances compare equal, since the class holds no state.
        return other is HistoryDataListModel
    }

    // The history list is never set, so hashing it fails.
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "HistoryDataListModel(historyList=null)"
    }
}
