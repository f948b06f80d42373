package callbacks

import usersettings.UserProfileSettingsViewModel

/**
 * The settings screen's calendar row: the calendar permission is granted and revoked in the
 * system's settings of the app, which the row opens; the state is read again on return.
 */
internal class CalendarPermissionsClickAction(private val viewModel: UserProfileSettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.events.emit { onSaveClicked() }
    }
}
