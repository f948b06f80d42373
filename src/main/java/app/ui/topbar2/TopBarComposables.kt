/*
 * Provides the header text composable that ExploreTrainHeader crossfades. It also holds two
 * private lambdas that render that header with a fixed greeting, with and without the profile
 * button.
 */
package app.ui.topbar2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.text.textFor
import app.theme2.ThemeLocals
import app.ui.text.UiText

object TopBarComposables {

    @Composable
    fun HeaderTextLambda(uiText: UiText?) {
        // A null text still yields a full-width Spacer, so Crossfade always has content to fade
        // from or to when the text appears or disappears.
        when (uiText) {
            null -> Spacer(modifier = Modifier.fillMaxWidth())

            else -> {
                Text(
                    text = uiText.textFor(),
                    style = ThemeLocals.typographyLocal.current.h4,
                    color = ThemeLocals.dimensLocal.current.neutral0,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    /**
     * Both lambdas pass the same greeting and an empty onClick and differ only in showCloseButton,
     * so the profile button is drawn only by this one.
     */
    private val GreetingLambda: @Composable () -> Unit = {
        ExploreTrainHeader(
            uiText = UiText.GreetingState("Good afternoon"),
            showCloseButton = true,
            modifier = Modifier.fillMaxWidth(),
            onClick = {}
        )
    }

    private val GreetingNoBackLambda: @Composable () -> Unit = {
        ExploreTrainHeader(
            uiText = UiText.GreetingState("Good afternoon"),
            showCloseButton = false,
            modifier = Modifier.fillMaxWidth(),
            onClick = {}
        )
    }
}
