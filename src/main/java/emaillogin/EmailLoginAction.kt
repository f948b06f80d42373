/*
 * Screen actions: reload the page, or show an authorisation error.
 */
package emaillogin

sealed interface EmailLoginAction {
    data object Refresh : EmailLoginAction
    data object ShowAuthorisationError : EmailLoginAction
}
