/*
 * Checks the in-app web screen for the news page type under Robolectric: it loads the news
 * address, and a new-window request for a link no activity can handle leaves it open. Both tests
 * build the intent through the activity's own factory, set the activity up, and find its web view
 * by walking the decor view's tree.
 */
package app.webview

import alternatives.waitForMainLooper
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.webview2.WebPageType
import nl.syrirel.app.webview.WebViewActivity
import nl.syrirel.app.webview.model.WebViewArg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/** An in-app web page: the news page type opens the news address in the screen's web view. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /**
     * Depth-first search that returns the view itself when it is a WebView, otherwise the first
     * WebView among its children in child order, and null for any other leaf.
     */
    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    @Test
    fun newsPageLoadsTheNewsAddress() {
        val intent = WebViewActivity.createIntent(Robolectric.buildActivity(android.app.Activity::class.java).get(), WebViewArg.Page(webPage = WebPageType.News))
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = { webViewIn(activity.window.decorView) }

        // Both lambdas search the tree again on every call, so the condition holds as soon as a
        // web view exists and its shadow has recorded a loaded address.
        waitForMainLooper("the page", { webView()?.let { shadowOf(it).lastLoadedUrl } }) { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val news = ApplicationProvider.getApplicationContext<android.content.Context>().getString(nl.syrirel.R.string.news_url)
        // Only the part before the first '?' is compared, so an address loaded as X?a=1 matches
        // the resource X; without a '?' the whole string is compared.
        assertEquals(news, shadowOf(webView()!!).lastLoadedUrl.substringBefore('?'))
    }

    @Test
    fun aNewWindowForALinkNoAppOpensLeavesThePageShown() {
        val intent = WebViewActivity.createIntent(Robolectric.buildActivity(android.app.Activity::class.java).get(), WebViewArg.Page(webPage = WebPageType.News))
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = { webViewIn(activity.window.decorView) }
        waitForMainLooper("the page", { webView()?.let { shadowOf(it).lastLoadedUrl } }) { webView()?.let { shadowOf(it).lastLoadedUrl } != null }

        // As on a device, a link that no installed app handles finds no activity.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)
        // The hit test result is what the chrome client sees as the tapped link: an anchor whose
        // scheme no installed activity handles.
        shadowOf(webView()!!).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "whatsapp://send?text=Hi"))
        // The chrome client is called directly, as the web view would for a new window: not a
        // dialog, started by a user gesture, and with no result message.
        shadowOf(webView()!!).webChromeClient.onCreateWindow(webView(), false, true, null)
        assertFalse(activity.isFinishing)
    }
}
