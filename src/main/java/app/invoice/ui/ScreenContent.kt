/*
 * Calls InvoiceDetailsScreen again with the scopes, padding, navigation controller, top bar
 * callback and view model captured at construction, so the screen can be recomposed without
 * repeating ComposableRoute's view model lookup. Unlike ComposableRoute, it does not pass a fixed
 * flags value. It passes the captured changedFlags with the lowest bit set, adjusted by
 * updateChangedFlags.
 */
package app.invoice.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import app.invoice.viewmodel.InvoiceDetailsViewModel
import app.ui.topbar2.TopAppBarConfig

class ScreenContent(
    val sharedTransitionScope: SharedTransitionScope,
    val sharedAnimationScope: AnimatedContentScope,
    val innerPadding: PaddingValues,
    val navController: NavHostController,
    val updateTopAppBar: (TopAppBarConfig?) -> Unit,
    val viewModel: InvoiceDetailsViewModel,
    val changedFlags: Int
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        InvoiceDetailsScreenKt.InvoiceDetailsScreen(
            sharedTransitionScope,
            sharedAnimationScope,
            innerPadding,
            navController,
            updateTopAppBar,
            viewModel,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
