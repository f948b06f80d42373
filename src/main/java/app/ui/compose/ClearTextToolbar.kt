package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.StaticToolbar

@Composable
internal fun ClearTextToolbar(onClear: () -> Unit, onClose: () -> Unit, enabled: Boolean, modifier: Modifier = Modifier) {
    // Close at the start, the title centred, Clear at the end, with no divider.
    StaticToolbar(modifier.fillMaxWidth(), startContent = ToolbarCloseButton(onClose), centerContent = ToolbarSlots.titleText, endContent = ClearTextButton(enabled, onClear), showDivider = false)
}
