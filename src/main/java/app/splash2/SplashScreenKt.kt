/*
 * Shows the splash background and, on a loading error, crossfades to content built from that
 * error's cause with a retry callback. SplashScreen connects a SplashViewModel to it. Navigation
 * events start the login, login welcome or main activity and then finish the current one, while
 * the loading state feeds SplashContent.
 */
package app.splash2

import android.content.Intent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.core.app.TaskStackBuilder
import app.poser.extension.retrieveAsEffect
import app.theme2.MotionTokens
import app.ui2.AppCompositionLocals
import kotlinx.coroutines.flow.asStateFlow
import app.error.ErrorCause
import uistate.UiState
import splash.SplashNavigation as SplashNavAction
import splash.SplashViewModel
import nl.syrirel.app.R
import nl.syrirel.app.login.email.EmailLoginActivity
import nl.syrirel.app.loginwelcome.LoginWelcomeActivity
import nl.syrirel.app.main.MainActivity

@Composable
fun SplashContent(
    onRetry: () -> Unit,
    state: UiState<Unit, ErrorCause>?,
    modifier: Modifier = Modifier,
) {
    val onNavigation = AppCompositionLocals.localAnalytics.current
    Crossfade(
        modifier =
            modifier.paint(
                painter = painterResource(R.drawable.rebrand_splash_v02),
                contentScale = ContentScale.Crop,
            ),
        targetState = (state as? UiState.UiError<ErrorCause>)?.cause,
        animationSpec = MotionTokens.createTween(),
        label = "State Crossfade",
    ) {
        // The content is built from the retry callback and the analytics value read above, then
        // given the current cause, which is null when there is no error.
        SplashScreenContent(onRetry, onNavigation)(it)
    }
}

@Composable
internal fun SplashScreen(
    viewModel: SplashViewModel,
    navigator: Navigator2,
    modifier: Modifier = Modifier,
) {
    viewModel.navigationEventsFlow
        .retrieveAsEffect {
            when (it) {
                is SplashNavAction.OpenLogin -> {
                    // Builds a two-entry back stack with the welcome screen beneath email login,
                    // which receives the event's magic link. Pressing back from email login then
                    // lands on the welcome screen instead of leaving the app.
                    TaskStackBuilder
                        .create(navigator.activity)
                        .addNextIntent(LoginWelcomeActivity.createIntent(navigator.activity))
                        .addNextIntentWithParentStack(
                            EmailLoginActivity.createIntent(
                                navigator.activity,
                                it.loginMagicLink,
                            ),
                        ).startActivities()
                    // Every branch finishes the splash activity, so back never returns to it.
                    navigator.activity.finish()
                }
                is SplashNavAction.OpenLoginWelcome -> {
                    navigator.activity.startActivity(LoginWelcomeActivity.createIntent(navigator.activity, logoutType = it.logoutType))
                    navigator.activity.finish()
                }
                is SplashNavAction.OpenMain -> {
                    if (it.deeplink != null) {
                        val launchIntent =
                            Intent(navigator.activity, MainActivity::class.java).apply {
                                // With a deeplink, main starts in a fresh task that clears any
                                // existing activities, and the deeplink travels as an extra while
                                // filter is set explicitly to null.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                putExtra("deeplink", it.deeplink)
                                putExtra("filter", null as String?)
                            }
                        navigator.activity.startActivity(launchIntent)
                    } else {
                        navigator.activity.startActivity(MainActivity.createIntent(navigator.activity))
                    }
                    navigator.activity.finish()
                }
            }
        }
    val state by viewModel.loadingState.asStateFlow().collectAsState()
    SplashContent(
        onRetry = viewModel::onLoginTryAgainClicked,
        state = state,
        modifier = modifier.fillMaxSize(),
    )
}
