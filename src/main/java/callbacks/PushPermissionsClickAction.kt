package callbacks

import usersettings.UserProfileSettingsViewModel

/** The settings screen's push row: opens the push settings (topics and the notification permission). */
internal class PushPermissionsClickAction(private val viewModel: UserProfileSettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.events.emit { onDismissed() }
    }
}
