/*
 * Holds on/off flags for Google Fit, calendar and push notification permissions.
 */
package permissions2

data class PermissionSettingsStateModel(
    val googleFitPermissionsEnabled: Boolean,
    val calendarPermissionsEnabled: Boolean,
    val pushNotificationsEnabled: Boolean,
)
