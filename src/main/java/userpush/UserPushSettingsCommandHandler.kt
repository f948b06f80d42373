package userpush

/** The push settings screen's host, which runs the commands its view model sends. */
interface UserPushSettingsCommandHandler {
    fun requestNotificationPermission()
}
