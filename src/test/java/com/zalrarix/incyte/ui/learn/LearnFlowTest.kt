/*
 * Drives the Learn section through its screens under Robolectric against the server rule.
 * `syncedHome` logs in, syncs categories and then articles, opens Home and switches to the Learn
 * tab. Each test then taps views as a user would. It reads the intent the current screen recorded,
 * opens the next screen from that intent through `OpenScreens`, and waits for the server's success
 * reports before asserting. The tests cover the featured card and feed rows, related articles,
 * bookmarking into the saved tab, the browse tab's categories, and the offline retry dialog.
 */
package com.zalrarix.incyte.ui.learn

import com.zalrarix.incyte.ui.tap
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.incyte.voicesofmpn.R
import com.zalrarix.incyte.containers.StandInServerRule
import com.zalrarix.incyte.ui.assertShownSoon
import com.zalrarix.incyte.containers.learn.ArticleContainer
import com.zalrarix.incyte.ui.home.HomeActivity
import com.zalrarix.incyte.ui.OpenScreens
import com.zalrarix.incyte.ui.view
import com.zalrarix.incyte.ui.article.DetailArticleActivity
import app.dialog2.LaunchSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LearnFlowTest {
    @get:Rule
    val server = StandInServerRule()

    @get:Rule
    val screens = OpenScreens()

    /**
     * Each sync is awaited before the next call, so Home opens over data already stored. The
     * looper is idled after the tab switch so the Learn tab's views exist before any test looks
     * them up.
     */
    private fun syncedHome(): HomeActivity {
        server.signUpAndLogin("ann@example.org", "Secret#123")
        ArticleContainer.getCategoryDetailsFromServer()
        server.await("success", 24)
        ArticleContainer.getArticleDetailsFromServer()
        server.await("success", 19)
        val home = screens.open(HomeActivity::class.java)
        // Setting the selected item runs the bottom navigation's item listener, as a tap does.
        home.findViewById<BottomNavigationView>(R.id.bnvHome)!!.selectedItemId = R.id.btLearn
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    @Test
    fun feedShowsTheFeaturedArticleAndOpensIt() {
        val home = syncedHome()
        // Home and the Learn tab both fetch the feed: the tab's answer fills the featured card.
        assertShownSoon("A better night's sleep") { home.view<TextView>(R.id.titleItemTextView).text.toString() }
        // `getGlobalVisibleRect` returns true only when some part of the view is on screen, so
        // this checks that the card is visible, not merely filled.
        assertTrue(home.view<View>(R.id.titleItemTextView).getGlobalVisibleRect(Rect()))
        home.view<View>(R.id.featuredContainer).tap()
        // Robolectric records started intents rather than launching them, so the test opens the
        // detail screen itself from the recorded intent.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(DetailArticleActivity::class.java.name, next.component!!.className)
        val detail = screens.open(DetailArticleActivity::class.java, next)
        // The title is read only after the detail screen's load has been reported as a success.
        server.await("success", 26)
        assertEquals("A better night's sleep", detail.view<TextView>(R.id.tvArticleTitle).text.toString())

        // Under it, its category's articles: the one shown opens nothing, another opens from this one.
        val related = detail.view<RecyclerView>(R.id.rvRelatedArticles)
        assertShownSoon(2) { related.childCount }
        fun relatedRow(title: String) = (0 until related.childCount).map { related.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvArticleTitle)?.text.toString() == title }
        (related.parent.parent as View).scrollTo(0, related.top)
        // Drops intents recorded so far, so the following `assertNull` sees only what the next tap
        // starts.
        shadowOf(detail).clearNextStartedActivities()
        relatedRow("A better night's sleep").tap()
        assertNull(shadowOf(detail).nextStartedActivity)
        relatedRow("Managing everyday fatigue").tap()
        // The row for the other article starts a detail screen whose `launchedFromKey` extra marks
        // it as opened from an article.
        assertEquals(LaunchSource.ARTICLE_DETAIL_FROM_ARTICLE.launchPath, shadowOf(detail).nextStartedActivity.getStringExtra("launchedFromKey"))

        // Below the featured card, the feed's rows: scrolled to as a finger would, each opens its article.
        val rows = home.view<RecyclerView>(R.id.recyclerViewLearnItem)
        // Feed rows fill in after a server answer, so the first row's title is polled rather than
        // read once.
        assertShownSoon("Managing everyday fatigue") { rows.getChildAt(0)?.findViewById<TextView>(R.id.tvArticleTitle)?.text.toString() }
        val row = rows.getChildAt(0)
        // The offset is the row's bottom edge measured from the top of the scroll content.
        // `rows.top` is the list's place in that content, and `row.bottom` is the row's place in
        // the list.
        home.view<NestedScrollView>(R.id.feedNestedScrollView).scrollTo(0, rows.top + row.bottom)
        assertShownSoon(true) { row.getGlobalVisibleRect(Rect()) }
        row.tap()
        // The second detail screen is opened from the intent the feed row recorded on Home.
        val rowArticle = screens.open(DetailArticleActivity::class.java, shadowOf(home).nextStartedActivity)
        server.await("success", 26)
        assertEquals("Managing everyday fatigue", rowArticle.view<TextView>(R.id.tvArticleTitle).text.toString())

        // Bookmarks the article on the first detail screen, which is still held from earlier in
        // the test.
        detail.view<View>(R.id.ivArticleBookmark).tap()
        server.await("success", 26)
        assertEquals(listOf(102), ArticleContainer.getSavedArticleListFromRealm(1).map { it.id })
        // The tab at index 2 shows the saved list, and idling lets the tab switch bind it.
        home.view<TabLayout>(R.id.learnTabLayout).getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, home.view<RecyclerView>(R.id.rvSavedArticleList).adapter!!.itemCount)

        // The play button starts an intent typed as any video, which is the only thing checked
        // about it.
        detail.view<View>(R.id.ivArticlePlay).tap()
        assertEquals("video/*", shadowOf(detail).nextStartedActivity.type)
    }

    @Test
    fun browseListsTheArticleCategoriesAndACategoryOpensItsArticles() {
        val home = syncedHome()
        // The tab at index 1 holds the category list.
        home.view<TabLayout>(R.id.learnTabLayout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // The meditation category (type 2) is no article category.
        val categories = home.view<RecyclerView>(R.id.rvCategory)
        assertEquals(2, categories.adapter!!.itemCount)
        // A measure with unspecified size and a layout of 1000 by 1000 make the `RecyclerView`
        // create its rows. Without this pass `getChildAt(0)` would find no row.
        categories.measure(0, 0); categories.layout(0, 0, 1000, 1000)
        categories.getChildAt(0).tap()

        // The category's article list is opened from the intent Home recorded for the tapped
        // category.
        val list = screens.open(CategoryBasedArticleListActivity::class.java, shadowOf(home).nextStartedActivity)
        assertEquals("Living well", list.view<TextView>(R.id.tvCategoryTitle).text.toString())
        val articles = list.view<RecyclerView>(R.id.rvCategoryArticles)
        assertEquals(2, articles.adapter!!.itemCount)
        articles.measure(0, 0); articles.layout(0, 0, 1000, 1000)
        articles.getChildAt(0).tap()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(DetailArticleActivity::class.java.name, next.component!!.className)
        // The detail intent's `launchedFromKey` marks it as opened from a category.
        assertEquals(LaunchSource.ARTICLE_DETAIL_FROM_CATEGORY.launchPath, next.getStringExtra("launchedFromKey"))
    }

    @Test
    fun offlineTheFeedOffersARetryThatLoadsItOnceOnline() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        // The current capabilities are kept so they can be restored once the dialog is shown.
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        // Empty capabilities make the device look offline while Home opens, which brings up the
        // no-internet dialog.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val home = syncedHome()
        // Found by its text: Home's notification info may show after it.
        val retry = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .last { it.findViewById<TextView>(android.R.id.message)?.text.toString() == home.getString(R.string.no_internet_message) }

        // Capabilities are restored before the tap, so the retried fetch runs while online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        retry.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        // Home and the Learn tab both fetch the feed: the tab's answer fills the featured card.
        assertShownSoon("A better night's sleep") { home.view<TextView>(R.id.titleItemTextView).text.toString() }
    }
}
