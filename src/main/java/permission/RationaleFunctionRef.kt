/*
 * Adapts an activity's rationale check into the (String) -> Boolean that PermissionRequester
 * takes.
 */
package permission

import androidx.appcompat.app.AppCompatActivity

class RationaleFunctionRef(
    private val receiver: AppCompatActivity,
) : (String) -> Boolean {

    override fun invoke(permission: String): Boolean = receiver.shouldShowRequestPermissionRationale(permission)
}
