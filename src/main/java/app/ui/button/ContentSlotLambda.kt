/*
 * Captures the arguments of one ButtonWithContent call, including its RowScope content slot, and
 * repeats the call whenever this object is invoked with a Composer. The fields never change after
 * construction, so every invocation composes the button with identical inputs.
 */
package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ContentSlotLambda(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val selected: Boolean,
    val interactionSource: MutableInteractionSource,
    val content: Function3<RowScope, Composer, Int, Unit>,
    val changedBits: Int,
    val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changedFlags are not read. The call gets the stored changedBits with bit 0 set
     * through updateChangedFlags, plus the unchanged defaultBits.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        ButtonWithContent(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            selected = selected,
            interactionSource = interactionSource,
            content = content,
            composer = composer,
            changed = updateChangedFlags(changedBits or 1),
            default = defaultBits
        )
    }
}
