/*
 * The start-up destinations the splash screen can route to, each carrying the data it needs.
 */
package splash

sealed interface SplashNavigation {
    data class OpenLoginWelcome(val logoutType: String?) : SplashNavigation
    data class OpenLogin(val loginMagicLink: String) : SplashNavigation
    data class OpenMain(val deeplink: String? = null) : SplashNavigation
}
