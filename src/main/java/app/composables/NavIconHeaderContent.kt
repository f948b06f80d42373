/*
 * Captures the inputs for CollapsingImageLayout, so the header can be passed as a plain composable
 * function and drawn later.
 */
package app.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class NavIconHeaderContent(
    val image: @Composable () -> Unit,
    val iconId: Int,
    val onNavIcon: (() -> Unit)?,
    val title: String,
    val modifier: Modifier,
    val state: CollapsingToolbarState,
    val content: @Composable BoxScope.() -> Unit
) : @Composable () -> Unit {
    /**
     * onNavIcon is passed as onClick, so a null value reaches CollapsingImageLayout as a null
     * click handler.
     */
    @Composable
    override fun invoke(): Unit = CollapsingImageLayout(
        image = image,
        iconId = iconId,
        onClick = onNavIcon,
        title = title,
        modifier = modifier,
        state = state,
        content = content
    )
}
