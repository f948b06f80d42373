package app.feature.callbacks

import android.os.Build
import androidx.lifecycle.viewModelScope
import coroutines.asyncOn
import kotlin.jvm.internal.FunctionReferenceImpl
import lambdas.ButtonColorProvider
import app.classes.details.VenueEmitLambda
import logging.Logger2
import nl.syrirel.app.user.settings.UserProfileSettingsActivity
import usersettings.ExceptionHandlerReference
import usersettings.GoogleFitPermissionsDispatcher
import usersettings.GoogleFitRevocationCoroutine

/**
 * The receiver must be a UserProfileSettingsActivity; invoke casts it without checking.
 */
class ProfileSettingsInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any {
    override fun invoke(): Any {
        val activity = receiver as UserProfileSettingsActivity
        // From API 29 on, existing fit permissions emit one event and missing ones ask for Google
        // Fit permissions.
        if (Build.VERSION.SDK_INT >= 29) {
            val viewModel = activity.getViewModel()
            val hasPermissions = viewModel.fitPermissionManager.client.hasPermissions()
            val events = viewModel.events

            if (hasPermissions) {
                events.emit(VenueEmitLambda(1))
            } else {
                events.emit(GoogleFitPermissionsDispatcher())
            }
        } else {
            val viewModel = activity.getViewModel()

            // Below API 29, granted permissions start a revocation in the view model scope, and
            // any failure is passed to Logger2.e.
            if (viewModel.fitPermissionManager.client.hasPermissions()) {
                viewModel.viewModelScope.asyncOn(
                    ExceptionHandlerReference(
                        2,
                        Logger2,
                        Logger2::class.java,
                        "e",
                        "e(Ljava/lang/Throwable;[Lnl/sportcity/shared/domain/generic/monitoring/model/MonitoringTags;)V",
                        4,
                        0
                    ),
                    GoogleFitRevocationCoroutine(viewModel, null)
                )
            } else {
                viewModel.events.emit(ButtonColorProvider(2))
            }
        }
        return Unit
    }
}
