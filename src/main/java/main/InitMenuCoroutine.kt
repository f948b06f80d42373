package main

/**
 * New installations get the empty state; otherwise only the progress indicator is hidden.
 */
class InitMenuCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        val isNewInstallation = viewModel.analyticsTracker.invoke()
        if (isNewInstallation) {
            viewModel.navigationEvents.emit { showEmpty() }
        } else {
            viewModel.navigationEvents.emit { hideProgress() }
        }
    }
}
