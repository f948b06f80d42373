/*
 * Closed set of navigation targets the login flow can request, so a when over these events can be
 * checked for every case.
 */
package app.login.navigation

sealed class LoginNavigationEvent {

    data object OpenRegistrationPage : LoginNavigationEvent()

    data object OpenMainPage : LoginNavigationEvent()

    data object OpenOnboarding : LoginNavigationEvent()

    data object OpenMailLoginSupport : LoginNavigationEvent()

    data object OpenPushNotifications : LoginNavigationEvent()

    data object OpenEmailLogin : LoginNavigationEvent()

    data object Close : LoginNavigationEvent()
}
