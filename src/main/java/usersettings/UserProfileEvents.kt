/*
 * Callback contract for profile actions: saving, requesting Google Fit permissions, and
 * dismissing.
 */
package usersettings

interface UserProfileEvents {
    fun onSaveClicked()
    fun onGoogleFitPermissionsRequested()
    fun onDismissed()
}
