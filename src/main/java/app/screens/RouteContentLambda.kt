/*
 * Holds every argument of InvoiceOverviewScreen, including the NavState and InvoiceHolder that
 * AnimatedRouteContent passes as null. Each invoke repeats the call with the stored values and the
 * saved flags with the lowest bit set, ignoring the changed parameter. defaultFlags pass through
 * as stored.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import app.invoice.viewmodel.NavState
import app.invoice.ui3.InvoiceHolder
import app.ui.topbar2.TopAppBarConfig

class RouteContentLambda(
    val sharedTransitionScope: SharedTransitionScope, val sharedAnimationScope: AnimatedContentScope,
    val innerPadding: PaddingValues, val updateTopAppBar: (TopAppBarConfig) -> Unit,
    val navController: NavHostController, val viewModelState: NavState,
    val contentState: InvoiceHolder,
    val changedFlags: Int, val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments follow the same order as the call in AnimatedRouteContent, so both reach one
        // screen signature.
        InvoiceOverviewScreen(
            sharedTransitionScope,
            sharedAnimationScope,
            innerPadding,
            updateTopAppBar,
            navController,
            viewModelState,
            contentState,
            composer,
            updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
