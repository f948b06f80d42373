/*
 * Stores one composable call with its arguments so it can be invoked later, choosing by kind
 * between NameField and statusText.
 */
package app.ui.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.explore.actions.statusText
import app.form2.FieldData
import app.friends.FriendUIModel

class ComposableLambdaDispatcher(
    // 0 renders a form field, anything else a friend entry
    private val kind: Int,
    private val data: Any,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // data must match kind, otherwise the cast in the chosen branch throws ClassCastException.
        when (kind) {
            0 -> NameField(data as FieldData<String>, modifier)
            else -> statusText(data as FriendUIModel, modifier)
        }
    }
}
