package app.filter3

import app.filter2.Filter
import app.filter4.FilterItemUiModel
import nl.syrirel.app.generic.view.FilterToggleButton

// Toggles the button and reports the item's filter to the listener, if any
class FilterItemClick(
    val view: FilterToggleButton,
    val listener: ((Filter) -> Unit)?,
    val item: FilterItemUiModel,
) : () -> Unit {
    override fun invoke() {
        // The button flips its own checked state; the listener gets only the item's filter, not
        // the new state.
        view.checked = !view.checked
        listener?.invoke(item.filter)
    }
}
