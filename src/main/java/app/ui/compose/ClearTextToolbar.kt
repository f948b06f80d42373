package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ClearTextToolbar(onClear: () -> Unit, onClose: () -> Unit, enabled: Boolean, modifier: Modifier = Modifier) {
    // Close at the start, the title centred, Clear at the end.
    app.composables.ToolbarSlots(modifier.fillMaxWidth(), start = { ToolbarCloseButton(onClose)(this) }, center = ToolbarSlots.titleText, end = { ClearTextButton(enabled, onClear)(this) })
}
