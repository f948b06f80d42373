/*
 * Builds the start slot of ClearTextToolbar: an IconButton that fills and centres in its box,
 * showing ToolbarSlots.closeIcon.
 */
package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class ToolbarCloseButton(private val onClick: () -> Unit) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // matchParentSize takes the box's size without taking part in measuring it.
        val modifier = scope.run { Modifier.matchParentSize().align(Alignment.Center) }
        IconButton(onClick = onClick, modifier = modifier, content = ToolbarSlots.closeIcon)
    }
}
