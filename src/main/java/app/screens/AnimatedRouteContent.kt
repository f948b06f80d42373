/*
 * Adapts the invoice overview screen to the four-argument content lambda that an animated
 * navigation destination expects. The scopes, padding, top bar callback and controller are
 * captured when the object is built. Each invoke adds the animated scope and the composer from the
 * call.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.topbar2.TopAppBarConfig

/**
 * Content of the animated composable destination; shows the invoice overview screen.
 */
class AnimatedRouteContent(
    val sharedTransitionScope: SharedTransitionScope, val innerPadding: PaddingValues,
    val onTopBarUpdate: (TopAppBarConfig) -> Unit, val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry, composer: Composer,
        changed: Int,
    ) {
        // The back stack entry and the incoming changed value are never read, and both state
        // arguments go as null.
        InvoiceOverviewScreen(
            sharedTransitionScope,
            animatedContentScope,
            innerPadding,
            onTopBarUpdate,
            navController,
            null,
            null,
            composer,
            32832,
            96
        )
    }
}
