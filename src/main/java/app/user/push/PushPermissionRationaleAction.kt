/*
 * Shows the notification permission rationale dialog on UserPushSettingsActivity, and posts a
 * navigation event for the filter close button. The dialog flow replaces any dialog held in
 * activity.tracker, builds a CustomAlertDialog whose positive button launches the pending
 * permission request, and registers a dismiss listener. It then shows the dialog and records it as
 * the new tracker.
 */
package app.user.push

import app.dialog3.CustomAlertDialog
import app.filter5.FilterMainCategoryViewModel
import app.schedule.ui.ActionLambda
import app.ui.util.getFormattedString
import nl.syrirel.app.R
import nl.syrirel.app.user.push.UserPushSettingsActivity

/**
 * Action wrapper for [UserPushSettingsActivity.showPermissionRationale].
 */
class PushPermissionRationaleAction(private val activity: UserPushSettingsActivity) : () -> Unit{
    override fun invoke() {
        // Dismisses and forgets any earlier dialog, so a repeated call does not leave an older one
        // open behind the new one.
        activity.tracker?.dismiss()
        activity.tracker = null

        val title = activity.getString(R.string.user_push_notifications)
        val confirmLabel = activity.getString(R.string.global_go_to_settings)
        val enableNotificationMessage = activity.getFormattedString(R.string.user_push_enable_notification_message)
        val message = activity.getFormattedString(R.string.user_push_enable_notification_message_long)
        val action = LaunchRequestAction(activity.permissionHelper)

        // The short enable message becomes the title, and the notifications label goes on the
        // negative button, which gets no action.
        val theAlertDialog = CustomAlertDialog(
            context = activity,
            title = enableNotificationMessage,
            message = message,
            positiveButtonText = confirmLabel,
            negativeButtonText = title,
            positiveAction = action ,
            negativeAction = null,
            positiveStyle = 2132083004,
            negativeStyle = 2132083008,
            marginTopRes = R.dimen.spacing_normal,
            marginBottomRes = R.dimen.spacing_normal  )
        // The listener clears tracker on dismiss only while tracker still refers to this dialog.
        theAlertDialog.setOnDismissListener(
            UserPushSettingsDismissListener(activity)
        )

        theAlertDialog.show()
        // Stored after show, so the next invoke or the dismiss listener can find this dialog.
        activity.tracker = theAlertDialog
    }
}

/**
 * Action wrapper for the close button of [FilterMainCategoryViewModel].
 */
class CloseButtonAction(private val viewModel: FilterMainCategoryViewModel) : () -> Unit {
    override fun invoke() {
        // Posts to navigationEvents, not to the events channel that FilterClickHandler uses.
        viewModel.navigationEvents.send(ActionLambda(2))
    }
}
