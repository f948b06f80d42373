/*
 * Packs an image slot, an expanded title slot, the shared toolbar state and a modifier into a
 * composable function object whose invoke draws TitleOverlay from exactly these values.
 */
package app.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ExpandedHeaderContent(
    val image: @Composable () -> Unit,
    val expandedTitle: @Composable () -> Unit,
    val state: CollapsingToolbarState,
    val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit = TitleOverlay(
        image = image,
        expandedTitle = expandedTitle,
        state = state,
        modifier = modifier
    )
}
