/*
 * Models a permission check result: granted, or denied with a flag saying whether to show a
 * rationale.
 */
package permission2

sealed class PermissionStatus {
    object Granted : PermissionStatus()
    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus()
}
