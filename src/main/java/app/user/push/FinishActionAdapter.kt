/*
 * Exposes the view model's updatePushEnabled as a plain no-argument callback.
 */
package app.user.push

import userpush.UserPushSettingsViewModel

class FinishActionAdapter(private val viewModel: UserPushSettingsViewModel):  () -> Unit {
    override fun invoke() {
        viewModel.updatePushEnabled()
    }
}
