/*
 * Shows a settings screen with a toolbar, a version label and three permission buttons, and keeps
 * a PermissionSettingsStateModel in the view model's uiState up to date. The model is rebuilt from
 * three use-case checks on every resume, and again when a launched activity returns RESULT_OK.
 * Each state the view model emits is passed to bindPermissionSettingsState to update the views.
 * Button clicks are debounced and sent either to the view model or to this activity, and
 * view-model events go to an injected UserSettingsNavigator.
 */
package nl.syrirel.app.user.settings

import app.analytics.AnalyticsScreen
import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import app.ui5.setupToolbar
import app.feature.callbacks.ProfileStateHandler as BindPermissionSettingsStateReference
import callbacks.CalendarPermissionsClickAction
import app.feature.callbacks.ProfileSettingsInvoker as GoogleFitPermissionsClickReference
import callbacks.PushPermissionsClickAction
import app.feature.callbacks.UserSettingsNavigator
import app.bindings.setOnDebouncedClick
import koin.KoinScopeFactory
import nl.syrirel.R
import nl.syrirel.databinding.ActivityUserProfileSettingsBinding
import app.ui.util.collectWhen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissions2.PermissionSettingsStateModel
import app.tracking.AnalyticsTracker
import usersettings.UserProfileSettingsViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The activity is its own ActivityResultCallback, so a returning activity's result goes to
 * onActivityResult.
 */
class UserProfileSettingsActivity : AppCompatActivity(), ActivityResultCallback<ActivityResult> {

    /**
     * Resolved with this activity as the Koin parameter, and used in onCreate as the observer of
     * viewModel.events.
     */
    private val resultCallback: UserSettingsNavigator by inject(parameters = KoinScopeFactory(this))

    private val tracker: AnalyticsTracker by inject()

    val ui: ActivityUserProfileSettingsBinding by viewBinding(ActivityUserProfileSettingsBinding::class.java)

    internal val viewModel: UserProfileSettingsViewModel by viewModel()

    override fun onActivityResult(result: ActivityResult) {
        // Only RESULT_OK triggers a refresh; a cancelled or other result leaves the current state
        // as it is.
        if (result.resultCode == Activity.RESULT_OK) {
            val viewModel = this.viewModel
            // Uses the same three checks, in the same argument order (blocked, accepted, pending),
            // as onResume; a change to the model's constructor must be made in both places.
            viewModel.uiState.value =
                PermissionSettingsStateModel(
                    viewModel.useCases.chartPermissions.source.isBlocked(),
                    viewModel.useCases.metricPermissions.repository.isAccepted(),
                    viewModel.useCases.goalPermissions.repository.isPending(),
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before the binding is used below, so the views the binding looks up
        // already exist.
        setContentView(R.layout.activity_user_profile_settings)
        with(ui) {
            setupToolbar(toolbar, { finish() })
            // The version text comes from a fixed literal passed as the format argument of
            // R.string.version_x, not from the installed package.
            textView.text = getString(R.string.version_x, "6.12.0")
            firstButton.setOnDebouncedClick(PushPermissionsClickAction(viewModel))
            secondButton.setOnDebouncedClick(CalendarPermissionsClickAction(viewModel))
            // Unlike the first two buttons, this click goes to this activity's
            // onGoogleFitPermissionsClicked rather than straight to the view model.
            thirdButton.setOnDebouncedClick(
                GoogleFitPermissionsClickReference(
                    0,
                    this@UserProfileSettingsActivity,
                    UserProfileSettingsActivity::class.java,
                    "onGoogleFitPermissionsClicked",
                    "onGoogleFitPermissionsClicked()V",
                    0,
                )
            )
        }
        // Each state emitted by uiState, including the ones set in onResume and onActivityResult,
        // is sent to bindPermissionSettingsState.
        viewModel.uiState
            .collectWhen(
                this,
                block = BindPermissionSettingsStateReference(
                    2,
                    this,
                    UserProfileSettingsActivity::class.java,
                    "bindPermissionSettingsState",
                    "bindPermissionSettingsState(Lnl/syrirel/domain/user/settings/PermissionSettingsStateModel;)Lkotlin/Unit;",
                    12,
                    0,
                ),
            )
        // Events are observed with this activity as lifecycle owner and are handled by the
        // injected resultCallback.
        viewModel.events.observe(
            this,
            this.resultCallback,
        )
    }

    override fun onResume() {
        super<AppCompatActivity>.onResume()
        // Logged on every resume, so coming back from another screen logs the screen again.
        tracker.logAction(AnalyticsScreen.SelfServicePermissions)
        val viewModel = this.viewModel
        // Recomputed on each resume so that permission changes made while the screen was not in
        // front are shown.
        viewModel.uiState.value =
            PermissionSettingsStateModel(
                viewModel.useCases.chartPermissions.source.isBlocked(),
                viewModel.useCases.metricPermissions.repository.isAccepted(),
                viewModel.useCases.goalPermissions.repository.isPending(),
            )
    }
}
