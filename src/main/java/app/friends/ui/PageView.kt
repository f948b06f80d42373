/*
 * Draws a clickable 32dp up-arrow whose opacity is animated from the page UI state and whose
 * ripple follows the given icon theme. The state is first reduced to a single flag, idle or not,
 * and that flag drives animateFloat. The animated value is applied in a graphics layer, and clicks
 * call onShowAll.
 */
package app.friends.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.livedata.UiState
import app.ui.icons.IconSpec
import nl.syrirel.app.R
import twopane.animateFloat
import twopane.rippleConfigurationFor

@Composable
fun PageView(
    pageUiState: UiState,
    modifier: Modifier = Modifier,
    theme: IconSpec = IconSpec.Dark,
    onShowAll: () -> Unit = {}
) {
    // This is keyed on pageUiState, so the idle check reruns only when a different state object
    // arrives.
    val showUpIndication = remember(pageUiState) {
        pageUiState is UiState.IdleState
    }

    // Passes the negated flag, which is true when the state is not idle; which alpha each value
    // maps to is decided inside animateFloat.
    val initialAlpha by animateFloat(targetValue = !showUpIndication)

    val rippleConfig = rippleConfigurationFor(iconSpec = theme)

    // Providing the configuration around the Box makes the ripple() indication below use the
    // theme's ripple configuration.
    CompositionLocalProvider(LocalRippleConfiguration provides rippleConfig) {
        // It is remembered so the same interaction source survives recomposition and an ongoing
        // press is not lost.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
                .graphicsLayer { this.alpha = initialAlpha }
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = onShowAll
                )
        ) {
            Icon(
                painter = painterResource(id = R.drawable.arrow_up),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }
    }
}
