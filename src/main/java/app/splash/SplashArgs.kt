/*
 * Launch arguments for the splash screen: notification, widget, external deep link, magic-link
 * login and logout details.
 */
package app.splash

data class SplashArgs(
    val notificationType: String?,
    val notificationLink: String?,
    val fromWidget: Boolean,
    val externalDeeplink: String?,
    val loginMagicLink: String?,
    val logoutType: String?,
)
