/*
 * Defines small holders, one per screen, each taking an inflated root and resolving its child
 * views by id in properties initialised in declaration order at construction. ActivityGoalsBinding
 * keeps only the root. Lookups go through ViewCompat.requireViewById, so a missing id throws
 * IllegalArgumentException while the holder is being built instead of leaving a null property.
 */
package app.binding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.textview.MaterialTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.incyte.voicesofmpn.R

// The views of the screens that ResponseReceiver reports to, found by id in each screen's layout.

class ActivityGoalsBinding(val root: View)

class AllActivitiesBinding(val root: View) {
    /**
     * Properties are assigned in order, so if this first lookup throws, none of the later ones
     * run. The declared type fixes what the generic lookup returns, and a view of another type
     * fails the cast.
     */
    val clNoAllActivityResult: View = ViewCompat.requireViewById(root, R.id.clNoAllActivityResult)
    val rvAllActivities: RecyclerView = ViewCompat.requireViewById(root, R.id.rvAllActivities)
}


class IxsaVikHistoryBinding(val root: View) {
    val tabLayout: TabLayout = ViewCompat.requireViewById(root, R.id.tabLayout)
    val historyMessage: TextView = ViewCompat.requireViewById(root, R.id.historyMessage)
    val historyList: RecyclerView = ViewCompat.requireViewById(root, R.id.historyList)
}


class FactOrFictionResultBinding(val root: View) {
    val factIndicator: LinearProgressIndicator = ViewCompat.requireViewById(root, R.id.factIndicator)
    val fictionIndicator: LinearProgressIndicator = ViewCompat.requireViewById(root, R.id.fictionIndicator)
    val factText: TextView = ViewCompat.requireViewById(root, R.id.factText)
    val fictionText: TextView = ViewCompat.requireViewById(root, R.id.fictionText)
}

/**
 * Nine lookups, all of them required: the layout must contain every one, including the
 * related-article image and list, or construction throws.
 */
class InAppMessageBinding(val root: View) {
    val loaderForAFB: View = ViewCompat.requireViewById(root, R.id.loaderForAFB)
    val cvActivityMessage: View = ViewCompat.requireViewById(root, R.id.cvActivityMessage)
    val tvActivityMessageTitle: TextView = ViewCompat.requireViewById(root, R.id.tvActivityMessageTitle)
    val tvActivityMessageBody: TextView = ViewCompat.requireViewById(root, R.id.tvActivityMessageBody)
    val tvAfbTitle: TextView = ViewCompat.requireViewById(root, R.id.tvAfbTitle)
    val tvAfbMessage: TextView = ViewCompat.requireViewById(root, R.id.tvAfbMessage)
    val afbArticleImg: ImageView = ViewCompat.requireViewById(root, R.id.afbArticleImg)
    val tvAfbRelatedArticle: TextView = ViewCompat.requireViewById(root, R.id.tvAfbRelatedArticle)
    val rvAfbRelatedArticle: RecyclerView = ViewCompat.requireViewById(root, R.id.rvAfbRelatedArticle)
}

class AllSymptomBinding(val root: View) {
    val noSymptomsView: View = ViewCompat.requireViewById(root, R.id.noSymptomsView)
    /**
     * Typed as View rather than RecyclerView, so callers must cast before setting an adapter.
     */
    val rvSymptomSummary: View = ViewCompat.requireViewById(root, R.id.rvSymptomSummary)
    @JvmField val btnSeeMore: View = ViewCompat.requireViewById(root, R.id.btnSeeMore)
    @JvmField val clGraphsArea: View = ViewCompat.requireViewById(root, R.id.clGraphsArea)
    @JvmField val mpaBarChart: View = ViewCompat.requireViewById(root, R.id.mpaBarChart)
    @JvmField val mpaLineChart: View = ViewCompat.requireViewById(root, R.id.mpaLineChart)
    @JvmField val ivNoGraphData: View = ViewCompat.requireViewById(root, R.id.ivNoGraphData)
    @JvmField val tvNoGraphData: MaterialTextView = ViewCompat.requireViewById(root, R.id.tvNoGraphData)
}


