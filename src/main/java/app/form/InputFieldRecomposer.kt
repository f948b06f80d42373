/*
 * Captures every argument of one AppInputField call and re-issues that call each time it is
 * invoked with a Composer. The captured arguments include the FieldData, keyboard options and
 * actions, visual transformation and interaction source. All are read-only references, so every
 * replay draws the field from the same objects, such as the same interaction source.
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
import app.form2.FieldData

@Suppress("unused")
class InputFieldRecomposer(
    val field: FieldData,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val label: String,
    val labelRes: Int?,
    val onLeadingClick: Function0<Unit>,
    val supportingRes: Int?,
    val onTrailingClick: Function0<Unit>,
    val singleLine: Boolean,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val interactionSource: MutableInteractionSource,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit>{

    override fun invoke(p1: Composer, p2: Int) {
        // The first changed mask gets its lowest bit set and then passes through
        // updateChangedFlags. The second mask passes through updateChangedFlags alone, and
        // defaults goes through as stored. The Composer sits between the named arguments and these
        // masks.
        AppInputField(
            field = field,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = label,
            labelRes = labelRes,
            onLeadingClick = onLeadingClick,
            supportingRes = supportingRes,
            onTrailingClick = onTrailingClick,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            interactionSource = interactionSource,
            p1,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults
        )
    }
}
