package app.membership

import userpush.UserPushSettingsCommandHandler

/** A command of the push settings screen, run on its activity: it asks for the notification permission. */
class TransitionLambda(val kind: Int) : (UserPushSettingsCommandHandler) -> Unit {
    override fun invoke(handler: UserPushSettingsCommandHandler) {
        handler.requestNotificationPermission()
    }
}
