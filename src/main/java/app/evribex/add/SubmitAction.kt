/*
 * Runs one submit: sets the state to loading, validates every field, and goes back to idle if
 * either value is null or the form is not valid. With valid input it renews the friend request
 * when args has an id, otherwise it adds a new friend, then sends a Success event.
 */
package app.evribex.add

import app.faq.ui.ResultStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import uistate.setIdle
import uistate.setLoading

suspend fun CoroutineScope.submitAction(viewModel: AddFriendViewModel) {
    viewModel.formState.setLoading()
    val uiState = viewModel.uiState.value
    uiState.validate()
    val form = uiState

    val name = form.nameField.valueState.value
    val email = form.emailField.valueState.value

    if (name == null || email == null || uiState.isValid.first() != true) {
        viewModel.formState.setIdle()
        return
    }

    val id = viewModel.args.id
    if (id != null) {
        viewModel.updateFriendUseCase.source.renewFriendRequest(id, email)
    } else {
        viewModel.createFriendUseCase.source.addFriend(name, email)
    }
    viewModel.events.send { it.dispatch(ResultStatus.Success) }
}
