/*
 * Follows a login magic link from intent resolution to an open transport. The test checks that the
 * browsable link resolves to SplashActivity, runs the splash screen until it starts
 * EmailLoginActivity, and checks that the login page's web view loaded exactly the link.
 * Robolectric's web view sends no form, so the test posts the form with HttpURLConnection. It then
 * hands the redirect's Location to the page's WebViewClient as a redirected main-frame GET.
 * Finally it waits until the Koin-provided Transport reports itself open.
 */
package nl.syrirel.app.login

import alternatives.waitForMainLooper
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.client.ApiConfig
import app.client.BackendStandInTest
import app.transport.Transport
import nl.syrirel.app.login.email.EmailLoginActivity
import nl.syrirel.app.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** A login magic link from an e-mail opens the app, whose e-mail login page logs the member in with it. */
@RunWith(RobolectricTestRunner::class)
class MagicLinkLoginTest : BackendStandInTest() {

    /**
     * This is a depth-first search of the view tree that returns the first WebView found, or null
     * when there is none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun magicLinkLogsTheMemberIn() {
        // The base URL is read from the system property named by ApiConfig.BASE_URL_PROPERTY.
        val base = System.getProperty(ApiConfig.BASE_URL_PROPERTY)
        val link = "$base/oauth/authorize?client_id=member-app&redirect_uri=$base/oauth/callback&login_token=magic-1000001"
        val open = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // With flags 0, resolveActivity matches the intent against the manifest's filters, so this
        // proves the link reaches SplashActivity.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(open, 0)?.activityInfo?.name)

        ShadowChoreographer.setPaused(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, open).setup().get()
        var login: Intent? = null
        waitForMainLooper("the e-mail login", { null }) {
            // Every pass drains all started intents and keeps the EmailLoginActivity one. Any
            // other intents are dropped.
            login = generateSequence { shadowOf(splash).nextStartedActivity }
                .firstOrNull { it.component?.className == EmailLoginActivity::class.java.name }
            login != null
        }
        val activity = Robolectric.buildActivity(EmailLoginActivity::class.java, login).setup().get()
        var page: WebView? = null
        // also() stores the found view in page, so the failure message and the later steps use the
        // same instance.
        waitForMainLooper("the login page", { page }) { webView(activity.window.decorView).also { page = it } != null }
        // The shadow records the last URL given to loadUrl, which must be the link unchanged,
        // token included.
        assertEquals(link, shadowOf(page).lastLoadedUrl)

        // The page's form (with the link's token) is sent as the web view's engine would, and the redirect reaches the app.
        val form = java.net.URL("$base/oauth/authorize").openConnection() as java.net.HttpURLConnection
        // Redirects are not followed, so the server's Location header can be read below.
        form.instanceFollowRedirects = false
        form.requestMethod = "POST"
        form.doOutput = true
        form.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        form.outputStream.use { it.write("client_id=member-app&redirect_uri=$base/oauth/callback&login_token=magic-1000001".toByteArray()) }
        val redirect = form.getHeaderField("Location")
        // The WebResourceRequest mimics a server redirect in the main frame without a user
        // gesture. The method's return value is ignored.
        page!!.webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        val transport = GlobalContext.get().get<Transport>()
        // Completing the login must open the transport that the app's Koin container holds.
        waitForMainLooper("the login", { null }) { transport.isOpen() }
    }
}
