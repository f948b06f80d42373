/*
 * Registers a new multiple-permissions launcher on each request and stores it with the permission
 * list as pendingRequest. Nothing here launches it, so the caller must launch it with that input.
 */
package permission

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import permission2.PermissionStatus

class PermissionRequester(
    private val activityCaller: ActivityResultCaller,
    val shouldShowRationale: (String) -> Boolean,
    val isPermissionGranted: (String) -> Boolean,
) {
    var pendingRequest: PendingRequest<Array<String>>? = null
        private set
    var requestedPermissions: Array<String> = emptyArray()
        private set

    fun requestPermissions(permissions: Array<out String>, onResult: (Map<String, PermissionStatus>) -> Unit) {
        // Duplicates are dropped, keeping the first order: [CAMERA, CAMERA, CALENDAR] becomes
        // [CAMERA, CALENDAR].
        requestedPermissions = permissions.distinct().toTypedArray()
        val contract = ActivityResultContracts.RequestMultiplePermissions()
        val callback = PermissionResultCallback(onResult, owner = this)
        // AndroidX activities and fragments reject this registration once started. Each call also
        // replaces the previous pendingRequest.
        val launcher = activityCaller.registerForActivityResult(contract, callback)
        pendingRequest = PendingRequest(requestedPermissions, launcher)
    }

    data class PendingRequest<T>(
        val input: T,
        val launcher: ActivityResultLauncher<T>,
    )
}
