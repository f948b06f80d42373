/*
 * Refreshes the home screen: shows loading, recomputes the greeting, sets the session flag, then
 * hides loading.
 */
package app.home

import loading.DialogIcons

class RefreshAction(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        DialogIcons.showLoading(viewModel.loadingState)
        viewModel.updateGreeting()
        viewModel.sessionManager.setFlag()
        DialogIcons.hideLoading(viewModel.loadingState)
    }
}
