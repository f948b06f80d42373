/*
 * Hosts a web page screen: it reads a WebViewArg from the fragment arguments, connects a presenter
 * and a page view model to the embedded web view, works out which URL to load, and keeps the
 * system back button in step with the web view's history. After each load, BackStateCallback and
 * onUrlFinishedLoading enable backPressedCallback only while the web view can go back.
 * BackPressedCallback then steps back through pages before passing the press on to the activity.
 * Listeners added in onViewCreated are removed in onDestroyView, so the two must stay paired.
 */
package nl.syrirel.app.webview

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import app.trace.update
import app.ui.util.applySystemBarInsets
import app.ui5.showSnackbar
import app.webview3.loadUrlCoroutine
import kotlinx.coroutines.launch
import app.tracking.AnalyticsTracker
import nl.syrirel.R
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.webview.model.WebViewArg
import nl.syrirel.app.webview.view.AppWebView
import nl.syrirel.app.webview.view.WebViewPresenter
import nl.syrirel.databinding.LayoutWebViewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui4.EdgeToEdgeFragment
import app.statusbar.StatusBarRegistry
import chart.label.ThemeMode
import app.webview2.NotificationSink
import app.webview2.WebPageType
import app.webview2.WebViewModel

class WebViewFragment : Fragment(R.layout.layout_web_view), NotificationSink, EdgeToEdgeFragment {

    /**
     * Read from the arguments on every access, not cached; requireNotNull throws if "arg" is
     * missing or is not a WebViewArg.
     */
    val webViewArg: WebViewArg
        get() {
            val bundle = requireArguments()
            // API 33 and up use the typed getSerializable overload; older levels use the untyped
            // call with a safe cast, which gives null on a type mismatch.
            val serializable = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("arg", WebViewArg::class.java)
            } else {
                bundle.getSerializable("arg") as? WebViewArg
            }
            return requireNotNull(serializable)
        }

    /**
     * The presenter gets webViewArg as a Koin parameter, so the arguments must be set before this
     * is first used.
     */
    private val webViewModel: WebViewPresenter by inject { parametersOf(webViewArg) }

    private val dependency: AnalyticsTracker by inject()

    private val pageViewModel: WebViewModel by viewModel()

    val ui: LayoutWebViewBinding by viewBinding<LayoutWebViewBinding>()

    /**
     * Lazy, so the one instance added in onViewCreated is the same one that the minus in
     * onDestroyView removes.
     */
    private val backStateCallback by lazy { BackStateCallback(this) }

    private class BackStateCallback(private val fragment: WebViewFragment) : AppWebView.OnPageLoadedListener {

        override fun onPageLoaded2() {
            // With no history, the callback is disabled so the back press falls through to normal
            // navigation.
            fragment.backPressedCallback.isEnabled = fragment.ui.webView.binding.webView.canGoBack()
        }
    }

    private val backPressedCallback by lazy { BackPressedCallback(this) }

    private class BackPressedCallback(private val fragment: WebViewFragment) : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            if (fragment.ui.webView.binding.webView.canGoBack()) {
                fragment.ui.webView.binding.webView.goBack()
            } else {
                // Disabled before re-dispatching; otherwise the dispatcher would hand the press
                // straight back to this callback.
                fragment.backPressedCallback.isEnabled = false
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private val navigationCallback by lazy { NavigationCallback(this) }

    private class NavigationCallback(private val fragment: WebViewFragment) : AppWebView.OnRedirectListener {

        /**
         * Only Url args with closeOnRedirect set to true pop this screen on a redirect; Page args
         * are left open.
         */
        override fun onRedirected2() {
            val arg = fragment.webViewArg
            if ((arg as? WebViewArg.Url)?.closeOnRedirect == true) {
                fragment.findNavController().popBackStack()
            }
        }
    }

    /** The page asks to close: back goes on to the screen below. */
    private fun close() {
        // For the same reason as in BackPressedCallback, disabling first lets the dispatcher reach
        // the next handler.
        backPressedCallback.isEnabled = false
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun showMessage(message: String) {
        activity?.showSnackbar(message)
    }

    override fun onDestroyView() {
        // The presenter keeps a reference to the web view, so the listeners added in onViewCreated
        // are taken off here, before the view goes away.
        webViewModel.webView?.loadedCallbacks?.update { it - backStateCallback }
        webViewModel.webView?.redirectCallbacks?.update { it - navigationCallback }
        super.onDestroyView()
    }

    override fun onPause() {
        // On pause, ADJUST_RESIZE is restored for the next screen. On resume, ADJUST_PAN is set
        // unless the host is WebViewActivity, where the mode is left as is.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (activity !is WebViewActivity) {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarRegistry.setStyle(ThemeMode.Light)
        // The topmost entry's navigation bar follows the dark page theme
        StatusBarRegistry.windowsFlow.get().lastOrNull()?.navigationBarColorBase?.value = ThemeMode.Dark
        ui.statusBarFiller.applySystemBarInsets(applyTop = true)
        // Inside MainActivity the bottom filler gets no inset; other hosts pad it for the
        // navigation bar.
        if (activity !is MainActivity) {
            ui.navigationBarFiller.applySystemBarInsets(applyBottom = true)
        }
        // Tied to viewLifecycleOwner, so the callback is removed automatically when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        pageViewModel.events.observe(viewLifecycleOwner, this)
        webViewModel.apply {
            // The presenter's onShowLoading hook closes this screen, and its other two hooks
            // forward to the page view model.
            onShowLoading = this@WebViewFragment::close
            onShowWebView = pageViewModel::onUpdateProfile
            onUrlFinishedLoading = pageViewModel::onShowNotification
        }
        val webView = ui.webView
        webViewModel.webView = webView
        webView.setOAuthWebResourceManager(webViewModel.oAuthWebResourceManager)
        val jsCommunicator = webViewModel.jsCommunicator
        webView.binding.webView.apply {
            // Removing first leaves only the current jsCommunicator exposed as "JSBridge" if the
            // web view already had an interface under that name.
            removeJavascriptInterface("JSBridge")
            addJavascriptInterface(jsCommunicator, "JSBridge")
        }
        // Page args map each WebPageType to a string resource, except two. VenueDetailsUrl is
        // built from contentId and the locale language, so contentId 42 with "nl" ends in
        // "/venues/42?lang=nl". YangaSubscriptionsUrl is a fixed string. Url args are used
        // unchanged.
        val url = when (val arg = webViewModel.webViewArg) {
            is WebViewArg.Page -> with(webViewModel.pageChromeClient) {
                when (arg.webPage) {
                    WebPageType.AllSportActivities -> context.getString(R.string.allsport_activities_url)
                    WebPageType.StravaAuthorizationDashboard -> context.getString(R.string.strava_authorization_dashboard_url)
                    WebPageType.Routes -> context.getString(R.string.routes_url)
                    WebPageType.VenueDetailsUrl ->
                        "https://electrolyte.fitness.example/app/venues/" + arg.contentId + "?lang=" + sessionStore.currentLocale().language
                    WebPageType.ResumeStravaAuthorization -> context.getString(R.string.resume_strava_authorization_url)
                    WebPageType.ConnectStravaAccount -> context.getString(R.string.connect_strava_account_url)
                    WebPageType.MembershipsUrl -> context.getString(R.string.memberships_url)
                    WebPageType.SyriRel -> context.getString(R.string.fit_for_free_url)
                    WebPageType.FoodDiary -> context.getString(R.string.food_diary_url)
                    WebPageType.YangaSubscriptionsUrl -> "https://electrolyte.fitness.example/app/yanga_subscriptions"
                    WebPageType.Home -> context.getString(R.string.homepage_url)
                    WebPageType.Instagram -> context.getString(R.string.instagram_url)
                    WebPageType.News -> context.getString(R.string.news_url)
                }
            }
            is WebViewArg.Url -> arg.url
        }
        // Loading is tied to the lifecycle of the view hosting the web view
        webView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            webView.loadUrlCoroutine(url)
        }
        // Each plus here has a matching minus in onDestroyView.
        webView.loadedCallbacks.update { it + backStateCallback }
        webView.redirectCallbacks.update { it + navigationCallback }
        // This rechecks canGoBack whenever a URL finishes loading, alongside the page-loaded check
        // in BackStateCallback.
        ui.webView.onUrlFinishedLoading = {
            backPressedCallback.isEnabled = ui.webView.binding.webView.canGoBack()
        }
    }
}
