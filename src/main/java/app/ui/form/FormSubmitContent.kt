/*
 * Renders SubmitButton with the stored submit callback, form, UI state and modifier each time it
 * is invoked as a composable.
 */
package app.ui.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.evribex.add.AddFriendForm
import app.livedata.UiState

class FormSubmitContent(
    private val onSubmit: Function0<Unit>,
    private val form: AddFriendForm,
    private val state: UiState,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        SubmitButton(
            onSubmit,
            form,
            state,
            modifier
        )
    }
}
