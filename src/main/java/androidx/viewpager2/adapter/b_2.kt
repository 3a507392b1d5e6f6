/*
 * Routes ViewPager2 page change events by the mode in a, reading b as a different type in each
 * mode. In mode 1 every event is passed to each callback in the list. In mode 0 a page selection
 * or scroll-state change calls b(false) on the c_2 in b, whatever the position or state. In any
 * other mode, selecting pages 1 to 3 reports a screen name to HomeActivity, and page 2 also
 * reloads the saved articles. Because b is cast on every event, pairing a mode with the wrong kind
 * of object fails with ClassCastException only when the first matching event arrives.
 */
package androidx.viewpager2.adapter

import pager.PageChangeCallback

import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.ui.home.HomeActivity
import articles.ArticleListFragment

import java.util.ArrayList
import java.util.ConcurrentModificationException

/**
 * Page change callback whose behaviour depends on [a]: 0 updates the lifecycle enforcer held in [b],
 * 1 forwards every event to the callbacks in the list held in [b], and any other value reports the
 * selected article page of the fragment held in [b] to [HomeActivity].
 */
class b_2(@JvmField val b: Any, @JvmField val a: Int) :
    PageChangeCallback() {

    /**
     * The no-argument form builds a mode 1 dispatcher over an empty list of capacity 3, so events
     * reach nothing until callbacks are added to that list.
     */
    constructor() : this(ArrayList<PageChangeCallback>(3), 1)

    override fun onPageScrolled(
        position: Int, positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        // Only mode 1 reacts to scrolling; mode 0 and the article mode ignore these events.
        when (a) {
            1 -> {
                try {
                    for (i in b as MutableList<PageChangeCallback>) i.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                } catch (ex: ConcurrentModificationException) {
                    // The for-each iterator throws ConcurrentModificationException when the list
                    // is changed during the loop, for example by a callback that removes itself.
                    // It is rethrown as IllegalStateException with the original as cause.
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        ex
                    )
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (a) {
            1 -> {
                try {
                    for (i in b as MutableList<PageChangeCallback?>) {
                        // A null entry throws NullPointerException here, which is not caught, so
                        // the entries after it get no event.
                        i!!.onPageSelected(position)
                    }
                } catch (ex: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        ex
                    )
                }
            }
            0 -> {
                // Selections and scroll-state changes both pass false, so this mode never looks at
                // which page was chosen.
                val state_cbk = b as c_2
                state_cbk.b(false)
            }
            else -> {

                // Positions 1, 2 and 3 map to three screen names, and any other position, such as
                // 0, does nothing. For position 2 the code tracks "browse_articles_screen",
                // reloads the saved list with argument 1 and then refreshes.
                if (position == 1) {
                    (b as ArticleListFragment).apply {
                        // The type check also covers a fragment with no activity, since null is
                        // not a HomeActivity; tracking is then skipped.
                        if (this.activity is HomeActivity) {
                            (this.activity as HomeActivity).trackScreen(
                                "feed_articles_screen"
                            )
                        }
                    }
                } else if (position == 2) {
                    (b as ArticleListFragment).apply {
                        if (this.activity is HomeActivity) {
                            (this.activity as HomeActivity).trackScreen(
                                "browse_articles_screen"
                            )
                        }
                        // Refresh saved articles list
                        this.viewModel.savedArticles = ArticleContainer.getSavedArticleListFromRealm(1)
                        // Runs after the assignment so the refresh sees the reloaded list, and it
                        // runs even when the host is not a HomeActivity.
                        this.viewModel.refresh()
                    }

                } else if (position == 3) {
                    (b as ArticleListFragment).apply {
                        if (this.activity is HomeActivity) {
                            (this.activity as HomeActivity).trackScreen(
                                "saved_articles_screen"
                            )
                        }
                    }
                }

            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // There is no else branch, so the article mode ignores scroll-state changes.
        when (a) {
            1 -> {
                try {
                    for (i in b as MutableList<PageChangeCallback?>) {
                        i!!.onPageScrollStateChanged(state)
                    }
                } catch (ex: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks is not supported",
                        ex
                    )
                }
            }
            0 -> {
                val state_cbk = b as c_2
                state_cbk.b(false)
            }
        }
    }
}
