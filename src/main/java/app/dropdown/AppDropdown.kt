/*
 * Shows an anchor and, while an internal animation state reports expanded, a focusable popup
 * placed by DropdownMenuPositionProvider from the given offset and density. The caller's expanded
 * flag drives show or hide on that state. The popup's box takes alpha, scale, shadow and clipping
 * from PopupScaleBlock and paints a themed menu background in the given shape.
 */
package app.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.theme2.ThemeLocals

@Composable
fun AppDropdown(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    anchor: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset.Zero,
    shape: Shape = ThemeLocals.shapesLocal.current.menu,
    elevation: Dp = app.dropdown.DropdownDefaults.itemSpacing,
    content: @Composable BoxScope.() -> Unit
) {
    // Remembered across recompositions, so the same animation state persists while expanded
    // toggles.
    val animState = remember { AnimatedDropdownState() }

    // Sync internal animation state to external expanded state
    LaunchedEffect(expanded) {
        // If show or hide suspends, a change of expanded cancels that coroutine and starts the
        // other call.
        if (expanded) animState.show() else animState.hide()
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        anchor()

        // Gated on the internal state rather than on expanded itself, so the popup stays composed
        // until that state reports collapsed.
        if (animState.expanded) {
            val density = LocalDensity.current
            // Density and offset are keys; the provider is rebuilt when either changes
            val popupPositionProvider = remember(density, offset) {
                DropdownMenuPositionProvider(
                    contentOffset = offset,
                    density = density
                )
            }

            // Focusable, so back presses and outside taps reach onDismissRequest; nothing here
            // closes the popup unless the caller then sets expanded to false.
            Popup(
                popupPositionProvider = popupPositionProvider,
                onDismissRequest = onDismissRequest,
                properties = PopupProperties(focusable = true)
            ) {
                // Rebuilt only when state, elevation or shape change; alpha and scale are read
                // inside the block each time the layer updates.
                val scaleBlock = remember(animState, elevation, shape) {
                    PopupScaleBlock(
                        state = animState,
                        elevation = elevation,
                        shape = shape
                    )
                }
                // The background comes after graphicsLayer, so it is drawn inside the scaled,
                // faded, clipped layer together with the content.
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .graphicsLayer(
                            block = scaleBlock
                        )
                        .background(
                            color = ThemeLocals.dimensLocal.current.menuBackground,
                            shape = shape
                        )
                ) {
                    content()
                }
            }
        }
    }
}
