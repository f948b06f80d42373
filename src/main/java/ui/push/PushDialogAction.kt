/*
 * Sealed push dialog action type whose one case is Dismiss.
 */
package ui.push

sealed class PushDialogAction {
    data object Dismiss : PushDialogAction()
}
