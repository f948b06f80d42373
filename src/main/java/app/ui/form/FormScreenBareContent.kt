/*
 * Holds the add-friend form, its close and submit callbacks, UI state and modifier, and renders
 * AddFriendContent with them, in that order, when invoked as a composable.
 */
package app.ui.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.evribex.add.AddFriendForm
import app.livedata.UiState

class FormScreenBareContent(
    private val form: AddFriendForm,
    private val onClose: Function0<Unit>,
    private val onSubmit: Function0<Unit>,
    private val state: UiState,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        AddFriendContent(
            form,
            onClose,
            onSubmit,
            state,
            modifier
        )
    }
}
