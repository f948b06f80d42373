package main

import app.error2.DeepLink

/**
 * Guests get the guest menu; members get the member menu, opened at the launch deep link (the
 * internal one first, else the external link).
 */
class InitMenuCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        val isGuest = viewModel.isGuest()
        if (isGuest) {
            viewModel.navigationEvents.emit { hideProgress() }
        } else {
            val args = viewModel.mainArgs
            val deepLink = (args.internalDeeplink ?: args.externalDeeplink)?.let { DeepLink.parse(it) }
            viewModel.navigationEvents.emit { showAlert(deepLink) }
        }
    }
}
