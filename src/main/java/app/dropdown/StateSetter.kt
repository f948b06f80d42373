package app.dropdown

import androidx.compose.runtime.MutableState
import options.OptionsUpdater
import selection.Selection.ChildAge

internal class StateSetter(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(option: Any?) {
        // kind 0 applies the picked option to the stored list; any other kind stores the value as is
        when (kind) {
            // Both casts throw ClassCastException if the stored value or the option has another
            // type.
            0 -> state.value =
                OptionsUpdater.withOption(state.component1() as M7.b_2, option as ChildAge)
            else -> state.value = option
        }
    }
}
