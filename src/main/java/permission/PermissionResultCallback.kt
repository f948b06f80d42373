/*
 * Converts the contract's grant map into PermissionStatus values for each permission, records for
 * each denial whether a rationale should be shown, and passes the result to onResult.
 */
package permission

import androidx.activity.result.ActivityResultCallback
import permission2.PermissionStatus

class PermissionResultCallback(
    private val onResult: (Map<String, PermissionStatus>) -> Unit,
    private val owner: PermissionRequester,
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        val statuses = result.mapValues { (permission, isGranted) ->
            if (isGranted) {
                PermissionStatus.Granted
            } else {
                PermissionStatus.Denied(owner.shouldShowRationale(permission))
            }
        }
        onResult(statuses)
    }
}
