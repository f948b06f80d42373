/*
 * Captures every argument of one BasicAppInputField call, with the text held as a plain String and
 * edits reported through onValueChange. It replays that call whenever it is invoked with a
 * Composer. The text is fixed at construction, so each replay by this object shows the text as it
 * was when the object was made. Updated text reaches the field only through a new object built
 * with the new value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

@Suppress("unused")
class TextFieldRecomposer(
    val value: String,
    val onValueChange: Function1<String, Unit>,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val label: String,
    val labelRes: Int?,
    val onLeadingClick: Function0<Unit>,
    val supportingRes: Int?,
    val onTrailingClick: Function0<Unit>,
    val singleLine: Boolean,
    val placeholder: String,
    val isError: Boolean,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val interactionSource: MutableInteractionSource,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // The Composer follows the named arguments. The first changed mask gets its lowest bit set
        // before updateChangedFlags, and the second passes through updateChangedFlags alone.
        // Defaults goes through as stored.
        BasicAppInputField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = label,
            labelRes = labelRes,
            onLeadingClick = onLeadingClick,
            supportingRes = supportingRes,
            onTrailingClick = onTrailingClick,
            singleLine = singleLine,
            placeholder = placeholder,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            interactionSource = interactionSource,
            p1,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults,
        )
    }
}
