/*
 * Renders a localized text label as a clickable button: a graphics layer clips it to the given
 * shape and fades it by an optional alpha state, and each click shows a ripple before calling
 * onClick.
 */
package app.friends.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import app.theme2.ThemeLocals
import nl.syrirel.app.R

@Composable
private fun ActionButton(
    shape: Shape,
    alpha: State<Float>?,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source survives recompositions and keeps feeding press
    // events to the ripple.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    val rippleIndication = ripple()
    val modifier = Modifier
        .graphicsLayer {
            this.shape = shape
            // Reading the state inside the layer block lets alpha changes update only the layer; a
            // null state means fully opaque.
            this.alpha = alpha?.value ?: 1.0f
            // Without clip the shape would not cut the text or ripple to its outline.
            this.clip = true
        }
        .clickable(
            interactionSource = mutableInteractionSource,
            indication = rippleIndication,
            onClick = onClick
        )

    Text(
        text = stringResource(id = R.string.rank_friends_add_friend_button),
        modifier = modifier,
        color = ThemeLocals.colorsLocal.current.neutral700,
        style = ThemeLocals.typographyLocal.current.actionLabel
    )
}
