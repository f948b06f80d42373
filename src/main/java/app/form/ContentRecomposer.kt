/*
 * Holds every argument of one DecoratedTextField call and repeats that call each time it is
 * invoked with a Composer, so the field can be drawn again from this object alone. The file-level
 * suppression lets it refer to declarations that visibility rules would otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

@Suppress("unused")
class ContentRecomposer(
    val textField: Function2<Composer, Int, Unit>,
    val enabled: Boolean,
    val singleLine: Boolean,
    val readOnly: Boolean,
    val isError: Boolean,
    val label: String,
    val placeholder: String,
    val labelRes: Int?,
    val onTrailingClick: Function0<Unit>,
    val supportingRes: Int?,
    val onLeadingClick: Function0<Unit>,
    val isVisible: Boolean,
    val modifier : Modifier,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit>{

    override fun invoke(p1: Composer, p2: Int) {
        // The Composer is passed after the named arguments. The first changed mask gets its lowest
        // bit set before updateChangedFlags adjusts it. The second mask only goes through
        // updateChangedFlags, and defaults passes as stored.
        DecoratedTextField(
            textField = textField,
            enabled = enabled,
            singleLine = singleLine,
            readOnly = readOnly,
            isError = isError,
            label = label,
            placeholder = placeholder,
            labelRes = labelRes,
            onTrailingClick = onTrailingClick,
            supportingRes = supportingRes,
            onLeadingClick = onLeadingClick,
            isVisible =isVisible,
            modifier =modifier,
            p1,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults
        )
    }


}
