/*
 * Asks for the calendar read and write permissions and reacts to the answer. The request is set up
 * in init, so it exists before onCreate, and its results go to handlePermissionResults. When every
 * permission is granted, a DismissAction(1) is sent into the view model's events. When any
 * permission is denied and a rationale can still be shown, any open dialog is replaced by an alert
 * that offers the settings. Those events are observed with the injected navigator, and each resume
 * logs the screen and sets the calendar permission flag.
 */
package nl.syrirel.app.permission.calendar

import app.tracking.AnalyticsTracker
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import awards.ViewModelCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import calendar.permission.ActivityPermissionNavigator
import calendar.permission.CalendarPermissionCallback
import calendar.permission.DialogDismissListener
import calendar.permission.OpenSettingsReference
import app.dispatch.EventViewModel
import app.dialog3.CustomAlertDialog
import feedback.form.DismissAction
import nl.syrirel.R
import nl.syrirel.databinding.ActivityPermissionBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import android.content.pm.PackageManager
import androidx.lifecycle.lifecycleScope
import app.flag2.FlagSource
import flags.Flag
import kotlinx.coroutines.launch
import permission.PermissionRequester
import permission2.PermissionStatus
import app.analytics.AnalyticsScreen

class CalendarPermissionActivity : AppCompatActivity() {
    private val permissionCallback by inject<ActivityPermissionNavigator> { parametersOf(this) }
    private val analytics: AnalyticsTracker by inject()
    private val ui: ActivityPermissionBinding by viewBinding(ActivityPermissionBinding::class.java)
    internal val viewModel: EventViewModel by viewModel()
    private val flags: FlagSource by inject()
    internal val permissionRequester: PermissionRequester =
        PermissionRequester(this, ::shouldShowRequestPermissionRationale) { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Runs while the activity is being constructed, before onCreate, with handlePermissionResults
     * as the result handler.
     */
    init {
        permissionRequester.requestPermissions(
            arrayOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR),
            ::handlePermissionResults
        )
    }

    internal var dialog: CustomAlertDialog? = null

    /**
     * For an empty map, all() is true, so the dismiss event is sent. For a mixed answer, such as
     * READ granted and WRITE denied with shouldShowRationale false, neither branch applies and
     * nothing happens.
     */
    private fun handlePermissionResults(results: Map<String, PermissionStatus>) {
        if (results.values.all { it is PermissionStatus.Granted }) {
            /**
             * All permissions were granted. */

            viewModel.events.send(DismissAction(1))
        } else {
            // One denied permission that still allows a rationale is enough to show the dialog.
            if (results.values.any { it is PermissionStatus.Denied && it.shouldShowRationale }) {

                /**
                 * Permission denied while a rationale can still be shown:
                 * explain it in a dialog that also offers the settings. */
                val dismissListener = DialogDismissListener(this)
                val openSettings = OpenSettingsReference(viewModel)
                val onPermissionDenied = viewModel::onPermissionDenied

                // The previous alert is closed first and the new one is stored in dialog at the
                // end, so at most one alert tracked by this field is open.
                dialog?.dismiss()
                getString(2132018468)
                val bindingInvertDirection = getString(2132017327)
                val bindingTitle = getString(2132017319) ?: ""
                val bindingMessage = getString(2132017318) ?:""
                val bindingPositiveButtonText = getString(2132017315)

                val alert =
                    CustomAlertDialog(
                        this,
                        bindingTitle,
                        bindingMessage,
                        bindingPositiveButtonText,
                        bindingInvertDirection,
                        { openSettings() },
                        onPermissionDenied,
                        null,
                        null,
                        R.drawable.button_orange_ripple,
                        R.drawable.button_orange_ripple
                    )
                // The listener is created from this activity, so closing the alert in any way
                // reaches the activity.
                alert.setOnDismissListener(dismissListener)
                alert.show()
                dialog = alert
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
        ui.fullScreenView.setOnButtonClick(CalendarPermissionCallback(this, 0))
        ui.fullScreenView.setOnTopButtonClick(ViewModelCallback(this, 1))
        // Events are observed with this activity as lifecycle owner, so permissionCallback handles
        // the sends made in handlePermissionResults.
        viewModel.events.observe(this, permissionCallback)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from the settings screen logs the screen again.
        analytics.logScreen(AnalyticsScreen.SelfServicePermissionsCalendar.trackingName)
        // Once shown, a later booking no longer asks; without the grant it counts as declined.
        lifecycleScope.launch { flags.setFlag(Flag.CalendarPermissionShown, true) }
    }

    companion object {
        /**
         * The intent is explicit and carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CalendarPermissionActivity::class.java)
        }
    }

}
