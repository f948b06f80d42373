/*
 * Renders the launch screen from an optional error cause: with none it shows the launch logo above
 * a progress bar, and with one it shows ErrorScreen wired to onRetry. Each branch passes its own
 * analytics screen value to state.logAction through OnResumeEffect.
 */
package app.splash2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.error.ErrorCause
import app.error.ui.ErrorScreen
import app.lifecycle2.OnResumeEffect
import app.tracking.AnalyticsTracker
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.analytics.AnalyticsScreen
import nl.syrirel.app.R

/**
 * Content for the launch screen.
 */
class SplashScreenContent(
    val onRetry: () -> Unit,
    val state: AnalyticsTracker,
) {
    /**
     * A null errorCause selects the loading layout and any non-null cause selects the error
     * layout, so the screen switches whenever the caller changes the cause.
     */
    @Composable
    operator fun invoke(errorCause: ErrorCause?) = when (errorCause) {
        null -> {
            // Splash is logged here and LoginSplashError in the error branch, so the two states
            // are reported under different screen values.
            OnResumeEffect { state.logAction(AnalyticsScreen.Splash) }
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                val truncationId = R.drawable.ic_launch_logo_truncation
                // Chained padding adds up: the logo spans the full width minus spacing60 on each
                // side, with spacing64 below it before the bar; FillWidth scales its height to
                // keep its aspect ratio.
                Image(
                    painter = painterResource(id = truncationId),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.spacing60, vertical = 0.dp)
                        .padding(bottom = Spacing.spacing64),
                    contentScale = ContentScale.FillWidth,
                )
                // No progress value is given, so the bar is indeterminate; its spacing116 inset
                // makes it narrower than the logo.
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.spacing116, vertical = 0.dp),
                    color = ThemeLocals.dimensLocal.current.primary500,
                    trackColor = ThemeLocals.dimensLocal.current.neutral0,
                    strokeCap = StrokeCap.Round,
                )
            }
        }
        else -> {
            OnResumeEffect { state.logAction(AnalyticsScreen.LoginSplashError) }
            // errorCause is non-null here because the null case is matched first.
            ErrorScreen(
                onRetry = onRetry,
                cause = errorCause,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Spacing.spacing16, vertical = 0.dp),
            )
        }
    }
}
