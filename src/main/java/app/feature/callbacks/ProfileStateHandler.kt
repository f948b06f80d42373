package app.feature.callbacks

import kotlin.jvm.internal.AdaptedFunctionReference
import app.ui.util.Logger2
import nl.syrirel.app.user.settings.UserProfileSettingsActivity
import permissions2.PermissionSettingsStateModel

class ProfileStateHandler(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound function this reference stands for
    @JvmField val kind: Int
) : suspend (Any?) -> Unit {
    /**
     * Kind 0 applies a permission state to the rows; any other kind logs p1 as an error. Both
     * branches finish without suspending.
     */
    override suspend fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val changed = p1 as PermissionSettingsStateModel?
                val activity = receiver as UserProfileSettingsActivity
                // A null state leaves all three rows as they were.
                changed?.let {
                    activity.ui.secondButton.setState(it.calendarPermissionsEnabled)
                    activity.ui.thirdButton.setState(it.googleFitPermissionsEnabled)
                    activity.ui.firstButton.setState(it.pushNotificationsEnabled)
                }
                return Unit
            }
            else -> {
                // Any non-Throwable p1 makes this cast throw.
                val error = p1 as Throwable
                Logger2.e(error)
                return Unit
            }
        }
    }
}
