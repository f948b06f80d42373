/*
 * Keeps the logout state loading while the logout use case runs and the session manager refreshes,
 * then stops loading.
 */
package app.profile

import app.ui.state.setLoading
import uistate.stopLoading

class LogoutContinuation(private val viewModel: UserProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.logoutState.setLoading()
        viewModel.logoutUseCase()
        viewModel.sessionManager.refresh()
        viewModel.logoutState.stopLoading()
    }
}
