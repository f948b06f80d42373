package app.navigation

import androidx.navigation.NavController

/**
 * Holds two NavControllers: [navController] and [composableNavController].
 */
class NavControllerPair(
    val navController: NavController?,
    val composableNavController: NavController
)
