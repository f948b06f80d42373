/*
 * Immutable snapshot of four notification on/off flags for a settings screen.
 */
package push.settings

data class PushSettingsUIModel(
    val areRecentsEnabled: Boolean,
    val areBookingsEnabled: Boolean,
    val areNewsEnabled: Boolean,
    val arePushNotificationsEnabled: Boolean,
)
