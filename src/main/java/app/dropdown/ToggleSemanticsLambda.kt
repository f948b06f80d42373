/*
 * Publishes the dropdown's open state to accessibility services and, when allowed, actions that
 * open or close it.
 */
package app.dropdown

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

internal class ToggleSemanticsLambda(
    private val state: SelectionState,
    private val expandable: Boolean,
    private val collapsible: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // ToggleableState(true) reports On, so an expanded dropdown reads as on.
        semantics.toggleableState = ToggleableState(state.expanded.value)
        // Both flags must be true for either action to be registered; otherwise only the toggle
        // state is exposed. Each action sets expanded and returns true to report it was handled.
        if (expandable && collapsible) {
            semantics.expand(action = {
                state.expanded.value = true
                true
            })
            semantics.collapse(action = {
                state.expanded.value = false
                true
            })
        }
    }
}
