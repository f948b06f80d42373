package app.evribex.add

import app.uistate.setIdle
import app.uistate.setLoading
import explore.series.presentation.ExploreSeriesAction
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.submitAction(viewModel: AddFriendViewModel) {
    viewModel.formState.setLoading()
    val uiState = viewModel.uiState.value
    uiState.validate()
    val form = uiState

    val name = form.nameField.valueState.value
    val email = form.emailField.valueState.value

    // Missing or invalid input returns the form to idle and sends no event.
    if (name == null || email == null || uiState.isValid.value != true) {
        viewModel.formState.setIdle()
        return
    }

    val id = viewModel.args.id
    // With an existing id only the email is updated; the name is used only when creating.
    if (id != null) {
        viewModel.updateFriendUseCase.source.updateFriend(id = id, email = email)
    } else {
        viewModel.createFriendUseCase.source.createFriend(name, email)
    }
    viewModel.events.send(ExploreSeriesAction)
}
