/*
 * Captures the arguments of one AnimatedLabel call, the OffsetStateHolder among them, and repeats
 * that call whenever invoked with a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

@Suppress("unused")
class StateFieldRecomposer(
    val state: OffsetStateHolder,
    val hint: String,
    val enabled: Boolean,
    val readOnly: Boolean,
    val isError: Boolean,
    val modifier : Modifier,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit>{

    override fun invoke(p1: Composer, p2: Int) {
        // Only one changed mask exists here: its lowest bit is set before updateChangedFlags, and
        // defaults passes unchanged.
        AnimatedLabel(
            state = state,
            hint = hint,
            isEnabled = enabled,
            isReadOnly = readOnly,
            isError = isError,
            modifier = modifier,
            p1,
            updateChangedFlags(changed or 1),
            defaults
        )
    }


}
