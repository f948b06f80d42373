/*
 * Callable reference that casts its receiver to UserProfileSettingsActivity and acts on the Google
 * Fit permission source of its view model. When the source reports isBlocked, API 29 and above
 * emit an event built with 1. Older versions instead start googleFitRevocation through asyncOn on
 * the view model scope, passing Logger2::e. When the source is not blocked, both API paths emit
 * googleFitPermissionsDispatcher.
 */
package app.feature.callbacks

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.ui.util.asyncOn
import kotlin.jvm.internal.FunctionReferenceImpl
import app.classes.details.VenueEmitLambda
import app.ui.util.Logger2
import nl.syrirel.app.user.settings.UserProfileSettingsActivity
import usersettings.googleFitPermissionsDispatcher
import usersettings.googleFitRevocation

class ProfileSettingsInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        val activity = receiver as UserProfileSettingsActivity
        // The API level only changes what happens when the source is blocked; the not-blocked
        // branch is the same on both sides.
        if (Build.VERSION.SDK_INT >= 29) {
            val viewModel = activity.viewModel
            val hasPermissions = viewModel.fitPermissionManager.source.isBlocked()
            val events = viewModel.events

            if (hasPermissions) {
                events.emit(VenueEmitLambda(1))
            } else {
                events.emit(googleFitPermissionsDispatcher)
            }
        } else {
            val viewModel = activity.viewModel

            if (viewModel.fitPermissionManager.source.isBlocked()) {
                viewModel.viewModelScope.asyncOn(Logger2::e) { viewModel.googleFitRevocation() }
            } else {
                viewModel.events.emit(googleFitPermissionsDispatcher)
            }
        }
        return Unit
    }
}
