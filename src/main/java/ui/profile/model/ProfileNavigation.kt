/*
 * Defines profile navigation destinations, of which OpenProfile is the only one.
 */
package ui.profile.model

sealed class ProfileNavigation {
    data object OpenProfile : ProfileNavigation()
}
