package ui.push

/**
 * Sealed push permission action type whose one case requests permission.
 */
sealed class PushPermissionAction {
    data object RequestPushPermission : PushPermissionAction()
}
