/*
 * Closed set of actions the login welcome screen can emit.
 */
package ui

sealed class LoginWelcomeAction {
    internal data object OpenEmailLogin : LoginWelcomeAction()

    internal data object OpenGuestHome : LoginWelcomeAction()

    internal data object Close : LoginWelcomeAction()
}
