// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Stores every argument of an InputField call along with three masks, so invoking the object
 * reissues the same field with the same value, callback, styling and input options.
 */
class TextFieldComposable(
    val value: String,
    val onValueChange: (String) -> Unit,
    val modifier: Modifier?,
    val label: String?,
    val enabled: Boolean,
    val visualTransformation: VisualTransformation?,
    val keyboardOptions: KeyboardOptions?,
    val keyboardActions: KeyboardActions?,
    val interactionSource: MutableInteractionSource?,
    val shape: Shape?,
    val singleLine: Boolean,
    val changedFlags: Int,
    val changedFlags1: Int,
    val changedFlags2: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The changed parameter is unused; the masks stored at construction decide what InputField is
     * told about its arguments.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Only the first mask gets 1 ORed in; the second passes through updateChangedFlags without
        // it, and the third goes in as the default mask as is. For example, stored flags 6 become
        // 7 before adjustment.
        InputField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            label = label,
            enabled = enabled,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            interactionSource = interactionSource,
            shape = shape,
            singleLine = singleLine,
            composer = composer,
            changed = updateChangedFlags(this.changedFlags or 1),
            changed1 = updateChangedFlags(this.changedFlags1),
            default = this.changedFlags2
        )
    }
}
