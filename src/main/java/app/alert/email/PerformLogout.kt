package app.alert.email

import emailalert.FullscreenEmailAlertViewModel

/** Logs the member out; the app's logout listener then opens the start screen. */
internal suspend fun performLogout(viewModel: FullscreenEmailAlertViewModel) {
    viewModel.logout()
}
