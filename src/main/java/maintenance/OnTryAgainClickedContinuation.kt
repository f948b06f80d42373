package maintenance

import app.livedata.UiState

// Body of the coroutine started when try again is clicked.
internal suspend fun AppMaintenanceViewModel.onTryAgainClickedContinuation() {
    mutableState.value = UiState.IdleState

    useCase()

    // Set only after useCase returns, so the state stays idle while it runs.
    mutableState.value = UiState.LoadingState

    _eventStream.send(FetchScreenBlocker())
}
