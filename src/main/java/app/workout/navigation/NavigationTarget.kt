/*
 * Closed set of navigation destinations: more info, or specialist details by id.
 */
package app.workout.navigation

sealed class NavigationTarget {
    data object OpenMoreInfo : NavigationTarget()
    data class OpenSpecialistDetails(val id: String) : NavigationTarget()

}
