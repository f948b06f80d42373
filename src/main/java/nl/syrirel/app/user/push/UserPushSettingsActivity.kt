/*
 * Shows push notification settings in Compose and runs the notification permission flow for API 33
 * and later. The permission request is set up while the activity is constructed. Later the request
 * is skipped when the permission is already granted, replaced by a rationale dialog, or launched.
 * The view model's commands come back to this activity and its events go to the injected session.
 * Each resume logs the screen and reloads the settings.
 */
package nl.syrirel.app.user.push

import app.analytics.AnalyticsScreen
import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.dialog3.CustomAlertDialog
import app.tracking.AnalyticsTracker as ISettingsService
import app.user.push.FinishActionAdapter
import app.user.push.PushPermissionRationaleAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import permission.PermissionRequester
import permission2.PermissionStatus
import app.preview.PushPermissionRoute
import userpush.PushSettingsSession as INotifications
import app.theme2.setActivityContent
import userpush.UserPushSettingsCommandHandler
import userpush.UserPushSettingsViewModel

/**
 * Activity for the user's push notification settings.
 */
class UserPushSettingsActivity : AppCompatActivity(),
    UserPushSettingsCommandHandler {

    /** The permission rationale dialog while it is shown. */
    var tracker: CustomAlertDialog? = null

    /**
     * Koin creates this with the activity as its parameter. It receives the view model's events.
     */
    private val notifications: INotifications by inject { parametersOf(this) }

    private val settingsService: ISettingsService by inject()

    val viewModel: UserPushSettingsViewModel by viewModel()

    /**
     * Built during construction, before the init block below reads it, so this declaration must
     * stay above that block. A permission counts as granted when checkSelfPermission returns
     * PERMISSION_GRANTED.
     */
    val permissionHelper = PermissionRequester(this, ::shouldShowRequestPermissionRationale) {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Registers the notification permission request.
     */
    init {
        // POST_NOTIFICATIONS exists only from API 33, so older versions register nothing. The
        // callback enables push only if every result is Granted; a denial leaves the settings
        // unchanged.
        if (Build.VERSION.SDK_INT >= 33) {
            permissionHelper.requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            ) { results ->
                if (results.values.all { it is PermissionStatus.Granted }) {
                    viewModel.updatePushEnabled()
                }
            }
        }
    }

    override fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            val onRationale = PushPermissionRationaleAction(this)
            val onPermissionGranted = FinishActionAdapter(viewModel)
            val permissionsHandler = permissionHelper
            val requestedPermissions = permissionsHandler.requestedPermissions

            val isGranted = requestedPermissions.map {
                permissionsHandler.isPermissionGranted(it)
            }.all { it }

            // Both checks cover every requested permission, and all is true on an empty list, so
            // when nothing was requested the granted branch wins.
            val shouldExplain = requestedPermissions.all {
                permissionsHandler.shouldShowRationale(it)
            }

            when {
                isGranted -> {
                    onPermissionGranted()
                }
                shouldExplain -> {
                    onRationale()
                }
                else -> {
                    // Reached only when the permission is not granted and no rationale is due, as
                    // on a first request. The stored request is launched; if none was registered,
                    // nothing happens.
                    permissionsHandler.pendingRequest?.let {
                        it.launcher.launch(it.input)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            PushPermissionRoute(viewModel)
        }
        // Both observers are tied to this activity's lifecycle, and the activity itself handles
        // the commands.
        viewModel.commands.observe(this, this)
        viewModel.events.observe(this, notifications)
    }

    override fun onResume() {
        super.onResume()
        settingsService.logAction(AnalyticsScreen.SelfServicePermissionsNotifications)
        // Settings are fetched again on every resume; the view model handles a failed load.
        viewModel.loadPushSettings()
    }
}
