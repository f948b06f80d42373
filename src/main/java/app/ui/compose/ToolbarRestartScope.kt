/*
 * Captures ClearTextToolbar's arguments so the toolbar can later be drawn as a no-argument
 * composable.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ToolbarRestartScope(private val onClear: () -> Unit, private val onClose: () -> Unit, private val modifier: Modifier, private val enabled: Boolean) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The constructor order puts modifier before enabled; they are swapped here to match
        // ClearTextToolbar's parameters.
        ClearTextToolbar(onClear, onClose, enabled, modifier)
    }
}
