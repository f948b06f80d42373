/*
 * Keeps the arguments of a RadioButton call as a value, so the call can be passed around and made
 * later from composition.
 */
package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Re-runs [RadioButton] with the captured arguments. */
class StyledCheckboxContent(
    private val checked: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
) {
    @Composable
    operator fun invoke() {
        // The arguments go by position, so this order must follow RadioButton's parameters.
        RadioButton(checked, onClick, modifier, enabled, interactionSource)
    }
}
