/*
 * Invoking it stores the negation of the captured expanded value into isExpanded.
 */
package app.agepicker

import androidx.compose.runtime.MutableState

class ExpandToggle(val isExpanded: MutableState<Boolean>, val expanded: Boolean) : () -> Unit {

    override fun invoke() {
        isExpanded.value = !expanded
    }
}
