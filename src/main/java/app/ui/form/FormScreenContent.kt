/*
 * Captures everything AddFriendScreen needs and renders that screen with the same arguments when
 * invoked from composition. Unlike FormScreenBareContent, it also passes errorDialogState along.
 */
package app.ui.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.evribex.add.AddFriendForm
import app.livedata.UiState
import snackbar.ModalDialogState
import ui.models.ColorTriple

class FormScreenContent(
    private val form: AddFriendForm,
    private val onClose: Function0<Unit>,
    private val onSubmit: Function0<Unit>,
    private val state: UiState,
    private val errorDialogState: ModalDialogState<ColorTriple>,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        AddFriendScreen(
            form,
            onClose,
            onSubmit,
            state,
            errorDialogState,
            modifier
        )
    }
}
