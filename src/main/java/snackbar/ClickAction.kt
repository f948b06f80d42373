/*
 * A single callable that runs one of two click handlers, chosen by actionId, after casting its
 * three arguments to the types that branch needs. Action 0 hands a dialog's content to an optional
 * callback and then hides the dialog in a coroutine. Any other id checks only the clicked toggle
 * button in a group and then calls onClick.
 */
package snackbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.syrirel.app.generic.view.AppToggleButton

class ClickAction(val argument1: Any?, val argument2: Any?, val actionId: Int, val argument3: Any?) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (actionId) {
            0 -> {
                val state = argument2 as ModalDialogState<*>
                val scope = argument3 as CoroutineScope
                val p = argument1 as ((Any?) -> Unit)?
                p?.invoke(state.content!!)
                scope.launch { state.hide() }
            }
            else -> {
                val radioButtons = argument1 as Collection<AppToggleButton>
                val onClick = argument2 as () -> Unit
                val button = argument3 as AppToggleButton
                radioButtons.forEach { it.checked = (it == button) }
                onClick()
            }
        }
    }
}
