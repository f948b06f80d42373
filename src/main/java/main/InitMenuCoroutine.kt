package main

import app.error2.DeepLink

/**
 * Guests get the guest menu, then the launch deep link's tab when there is one; members get the
 * member menu, opened at the launch deep link (the internal one first, else the external link).
 */
class InitMenuCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        val isGuest = viewModel.isGuest()
        val args = viewModel.mainArgs
        val deepLink = (args.internalDeeplink ?: args.externalDeeplink)?.let { DeepLink.parse(it) }
        if (isGuest) {
            viewModel.navigationEvents.emit { hideProgress() }
            if (deepLink != null) viewModel.navigationEvents.emit { showDialog(deepLink) }
        } else {
            viewModel.navigationEvents.emit { showAlert(deepLink) }
        }
    }
}
