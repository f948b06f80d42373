/*
 * Keeps every argument of one TextButtonDefault call and issues that call again each time it is
 * invoked with a Composer, letting the button be recomposed from a function value. No field
 * changes after construction, so each call sees the same inputs.
 */
package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TextSlotLambda(
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val selected: Boolean,
    val interactionSource: MutableInteractionSource,
    val changedBits: Int,
    val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        TextButtonDefault(
            text = text,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            selected = selected,
            interactionSource = interactionSource,
            composer = composer,
            changed = updateChangedFlags(changedBits or 1),
            default = defaultBits
        )
    }
}
