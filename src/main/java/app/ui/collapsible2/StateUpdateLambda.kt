package app.ui.collapsible2

import androidx.compose.runtime.MutableState
import app.child.ChildAge
import app.list.OptionList
import app.options.OptionsUpdater

/**
 * Writes a new value into [stateHolder]: kind 0 stores a Boolean flag,
 * any other kind updates the stored options with the given item.
 */
internal class StateUpdateLambda(
    private val stateHolder: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(newValue: Any?) {
        when (kind) {
            // Throws if newValue is null or not a Boolean; other kinds need an option list already
            // in stateHolder.
            0 -> stateHolder.value = newValue as Boolean
            else -> stateHolder.value =
                OptionsUpdater.withOption(
                    stateHolder.value as OptionList<ChildAge.OptionItem>,
                    newValue as ChildAge.OptionItem
                )
        }
    }
}
