/*
 * Renders a text field's clear button: the focus state sets visibility, and a clear callback built
 * from onValueChange is remembered in the composer's slot table and rebuilt only on first
 * composition or when that callback changes.
 */
package app.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.workout.WorkoutOverviewInitializer

class ClearableFieldComposable(
    val value: String,
    val enabled: Boolean,
    val onValueChange: (String) -> Unit,
    val focusedState: State<Boolean>
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skip recomposition when nothing changed.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // With changed 2, 2 and 0xb gives 2, so a skipping composer jumps past the body; with
            // changed 3 it gives 3 and the body runs.
            composer.skipToGroupEnd()
        } else {
            val visible = focusedState.value
            val hasText = value.isNotEmpty()
            composer!!.startReplaceGroup(1706988540)
            val callbackChanged = composer.changed(onValueChange)
            var remembered = composer.rememberedValue()
            if (callbackChanged || remembered === Composer.Empty) {
                remembered = WorkoutOverviewInitializer(onValueChange, 2)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClear = remembered as () -> Unit
            composer.endReplaceGroup()
            // enabled is true only for a non-empty value, so "" disables the button, while the
            // field's own enabled flag becomes active.
            FadingIconButton(
                visible = visible,
                enabled = hasText,
                active = enabled,
                onClear = onClear,
                modifier = null,
                composer = composer,
                changed = 0,
                default = 16
            )
        }
    }
}
