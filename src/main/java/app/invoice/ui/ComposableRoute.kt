/*
 * Renders the invoice details destination. Each call resolves an InvoiceDetailsViewModel for the
 * given back stack entry and passes it, with the values captured at construction, to
 * InvoiceDetailsScreen. The view model comes from the current ViewModelStoreOwner's store, built
 * with default extras, the current scope and a MiscLambdas of kind 0 that supplies the entry's
 * "id" argument. The four-argument shape is a destination body that receives its animated content
 * scope, back stack entry, composer and changed flags.
 */
package app.invoice.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.invoice.viewmodel.InvoiceDetailsViewModel
import app.scope.currentScope
import app.ui.topbar2.TopAppBarConfig
import app.viewmodel.createViewModel
import app.viewmodel.defaultExtras

/**
 * Holds the values the screen needs beyond what the navigation host passes in on each call.
 */
class ComposableRoute(
    val sharedTransitionScope: SharedTransitionScope,
    val innerPadding: PaddingValues,
    val navController: NavHostController,
    val updateTopAppBar: (TopAppBarConfig?) -> Unit
) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Supplies the "id" route argument to the view model.
        val parameters = MiscLambdas(entry, 0)
        // The view model lookup sits in its own replaceable group, matched by position across
        // recompositions, and the group must be closed below before the screen is called.
        composer.startReplaceableGroup(-1614864554)
        // With no owner provided there is no store to keep the view model in, so this throws
        // IllegalStateException.
        val owner = LocalViewModelStoreOwner.getCurrent(composer, LocalViewModelStoreOwner.`$stable`)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = defaultExtras(owner, composer)
        val diScope = currentScope(composer)
        // A missing arguments bundle or missing "id" string makes the parameters lambda produce
        // ViewModelParameters.of(null).
        val model = createViewModel(
            InvoiceDetailsViewModel::class,
            owner.viewModelStore,
            null,
            extras,
            null,
            diScope,
            parameters
        )
        composer.endReplaceableGroup()
        val viewModel = model as InvoiceDetailsViewModel
        // The changed argument received by invoke is not forwarded; a fixed flags value is passed
        // instead.
        InvoiceDetailsScreenKt.InvoiceDetailsScreen(
            sharedTransitionScope,
            scope,
            innerPadding,
            navController,
            updateTopAppBar,
            viewModel,
            composer,
            266304
        )
    }
}
