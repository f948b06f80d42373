package app.profile

import uistate.model.setIdle
import uistate.model.setLoading

class LogoutContinuation(private val viewModel: UserProfileViewModel) {
    /**
     * Refresh runs only after logout returns, and idle is set only after both complete.
     */
    suspend operator fun invoke() {
        viewModel.logoutState.setLoading()
        viewModel.logoutUseCase.logout()
        viewModel.sessionManager.refresh()
        viewModel.logoutState.setIdle()
    }
}
