/*
 * Handles the profile-settings event callbacks by starting screens from the held activity. The
 * three screens are this app's system details settings page, the workout synchronization screen
 * launched for a result, and the push settings screen.
 */
package app.feature.callbacks

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import nl.syrirel.app.performance.workoutsynchronization.navigation.WorkoutSynchronizationNavigationActivity
import nl.syrirel.app.user.push.UserPushSettingsActivity
import nl.syrirel.app.user.settings.UserProfileSettingsActivity
import usersettings.UserProfileEvents

class UserSettingsNavigator(val activity: UserProfileSettingsActivity) : UserProfileEvents {

    /**
     * Registered in the constructor, so this object must be created before the activity reaches
     * STARTED. The activity itself receives the result callback.
     */
    val settingsLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), activity)

    override fun onSaveClicked() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package-scheme URI with this app's package name points the details settings screen
        // at this app.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    override fun onGoogleFitPermissionsRequested() {
        settingsLauncher.launch(Intent(activity, WorkoutSynchronizationNavigationActivity::class.java))
    }

    override fun onDismissed() {
        activity.startActivity(Intent(activity, UserPushSettingsActivity::class.java))
    }
}
