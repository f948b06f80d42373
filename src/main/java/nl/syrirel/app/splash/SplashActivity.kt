/*
 * Shows the splash screen, then hands control to a view model and navigator that Koin builds for
 * this activity. The launching intent is turned into SplashArgs, which the view model gets as its
 * creation parameter. Once the content is set, a one-second wait is followed by a forced-update
 * check. The nested intents object builds the intents that start this screen from a notification
 * link or a deep link.
 */
package nl.syrirel.app.splash

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.error2.DeepLink
import app.ui5.enableEdgeToEdge
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import splash.SplashViewModel
import app.splash.SplashArgs
import app.splash2.Navigator2 as Navigator
import app.splash2.SplashScreen
import app.theme2.setActivityContent
import app.ui4.EdgeToEdgeFragment

/**
 * Activity for the splash screen.
 */
class SplashActivity : AppCompatActivity(), EdgeToEdgeFragment {

    /**
     * Built lazily, so the intent is read on first use in onCreate.
     */
    private val splashViewModel: SplashViewModel by viewModel {
        parametersOf(splashArgs(intent))
    }

    /**
     * The navigator gets this activity as its Koin parameter.
     */
    private val appState: Navigator by inject {
        parametersOf(this)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Must run before super.onCreate. The exit listener removes the splash view at once
        // instead of playing an exit animation.
        installSplashScreen().apply {
            setOnExitAnimationListener { it.remove() }
        }
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setActivityContent {
            // Keyed on the view model, so it runs once while the content stays composed. Leaving
            // composition cancels the pending delay.
            LaunchedEffect(splashViewModel) {
                delay(SPLASH_DELAY)
                splashViewModel.checkForcedUpdate()
            }
            SplashScreen(
                viewModel = splashViewModel,
                navigator = appState,
            )
        }
    }

    companion object {

        private val SPLASH_DELAY = 1.seconds

        /**
         * What the intent tells the splash screen: a push message's type and link, a widget tap,
         * a logout reason, and an opened link: a web (http/https) link is a login magic link from
         * an e-mail, any other scheme an app deep link.
         */
        private fun splashArgs(intent: Intent): SplashArgs {
            val data = intent.data
            val isWebLink = data?.scheme == "https" || data?.scheme == "http"
            return SplashArgs(
                notificationType = intent.getStringExtra("type"),
                notificationLink = intent.getStringExtra("link"),
                fromWidget = intent.getBooleanExtra("EXTRA_FROM_WIDGET", false),
                externalDeeplink = data?.takeUnless { isWebLink }?.toString(),
                loginMagicLink = data?.takeIf { isWebLink }?.toString(),
                logoutType = intent.getStringExtra("ExtraLogoutType"),
            )
        }
    }

    object SplashActivityIntents {

        fun createIntent(context: Context, type: String, link: String): Intent =
            Intent(context, SplashActivity::class.java).apply {
                // CLEAR_TASK only works together with NEW_TASK. The pair clears the current task
                // so the splash becomes its root.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("type", type)
                putExtra("link", link)
            }

        fun createDeepLinkIntent(context: Context, deepLink: DeepLink) =
            createIntent(context, "link", "sc://${deepLink.value}").apply {
                putExtra("EXTRA_FROM_WIDGET", false)
            }
    }
}
