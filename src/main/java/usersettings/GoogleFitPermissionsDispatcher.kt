/*
 * Receiver lambda that calls onGoogleFitPermissionsRequested on a UserProfileEvents instance.
 */
package usersettings

internal val googleFitPermissionsDispatcher: UserProfileEvents.() -> Unit = { onGoogleFitPermissionsRequested() }
