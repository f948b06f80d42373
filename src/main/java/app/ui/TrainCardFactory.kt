/*
 * Builds a transparent Material card for a training item. The image is loaded once per URL and
 * context, and a loading placeholder is added while the state is idle. The ripple is set from the
 * given style before CardLabelContent draws the title and image and handles clicks.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import app.effects.IconSpec
import app.effects.rippleConfigurationFor
import app.images.ImageLoader
import app.livedata.UiState
import app.modifiers.debounce
import app.placeholder.loadingPlaceholder
import app.theme2.ThemeLocals

object TrainCardFactory {

    @Composable
    fun TrainCard(
        title: String,
        imageUrl: String,
        state: UiState,
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {},
        shape: Shape = ThemeLocals.shapesLocal.current.card,
        cardStyle: IconSpec = IconSpec.Default,
    ) {
        val colors = CardDefaults.elevatedCardColors(containerColor = Color.Transparent)
        val interactionSource = remember { MutableInteractionSource() }
        val rippleConfiguration = rippleConfigurationFor(cardStyle)
        val context = LocalContext.current
        // Keyed on URL and context, so a new URL reloads the image while other recompositions
        // reuse the loaded one.
        val image = remember(imageUrl, context) { ImageLoader.load(context, imageUrl) }
        // Only the idle state gets the placeholder and debounce; any other state leaves the
        // caller's modifier unchanged.
        val stateModifier = if (state is UiState.IdleState) {
            Modifier.loadingPlaceholder().debounce(null)
        } else {
            Modifier
        }
        Card(
            modifier = modifier.then(stateModifier),
            shape = shape,
            colors = colors,
        ) {
            // The ripple configuration provided here reaches the clickable box inside
            // CardLabelContent.
            CompositionLocalProvider(LocalRippleConfiguration provides rippleConfiguration) {
                CardLabelContent(interactionSource, onClick, title, image)()
            }
        }
    }
}
