package app.feature.callbacks

import kotlin.jvm.internal.AdaptedFunctionReference
import logging.Logger2
import nl.syrirel.app.user.settings.UserProfileSettingsActivity
import permissions2.PermissionSettingsStateModel

class ProfileStateHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound function this reference stands for
    @JvmField val kind: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any {
    /**
     * Kind 0 applies a permission state to the rows; any other kind logs p1 as an error. The
     * continuation is unused because both branches finish synchronously.
     */
    override fun invoke(p1: Any?, continuation: Any?): Any {
        when (kind) {
            0 -> {
                val changed = p1 as PermissionSettingsStateModel?
                val activity = receiver as UserProfileSettingsActivity
                // A null state leaves all three rows as they were.
                changed?.let {
                    activity.getUiBinding().calendarPermissionRow.setState(it.calendarState)
                    activity.getUiBinding().bridaRenPermissionRow.setState(it.bridaRenState)
                    activity.getUiBinding().pushPermissionRow.setState(it.pushState)
                }
                return Unit
            }
            else -> {
                // Any non-Throwable p1 makes this cast throw.
                val error = p1 as Throwable
                (receiver as Logger2).logError(error)
                return Unit
            }
        }
    }
}
