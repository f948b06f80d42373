package app.invoice.ui3

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.explore.video.CapturedAction
import app.invoice.ui.ComposableRoute
import app.invoice.ui.NavLambdas
import app.screens.AnimatedRouteContent
import app.membership.MembershipNavAction
import app.ui.compose.MappedActionLambda
import app.ui.topbar.AppTopAppBar
import app.ui.topbar2.TopAppBarConfig
import app.theme2.Spacing
import app.theme2.ThemeAccessors
import app.client.ClientPluginLambda
import app.client.ElectrolytePluginLambda
import app.venue.specialist.NavActionHandler
import app.classes.details.ModuleDispatcher

/**
 * The main Compose host for the invoice module's internal navigation.
 *
 * This composable sets up a `NavHost` to manage the navigation between the
 * invoice screens: the invoice overview and the invoice details.
 * It uses a `SharedTransitionLayout` to enable animated shared element transitions
 * between screens.
 *
 * @param navController The [NavHostController] used for navigation.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun InvoiceNavigation(
    navController: NavHostController = rememberNavController()
) {
    // This holds the top bar config that the current screen reports. While it is null, the
    // Scaffold draws no top bar.
    val topAppBarConfigState = remember {
        mutableStateOf<TopAppBarConfig?>(null)
    }

    SharedTransitionLayout {
        // The scope is kept in a local so destinations inside NavHost, outside this receiver, can
        // still run shared element transitions.
        val sharedTransitionScope = this
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                topAppBarConfigState.value?.let { config ->
                    AppTopAppBar(
                        scrollBehavior = config.scrollBehavior,
                        title = config.title,
                        navigationIcon = Spacing.spacing8,
                        topAppBarColors = config.topAppBarColors,
                        onNavigationClick = remember(config) { MembershipNavAction(config, 4) }
                    )
                }
            },
            containerColor = ThemeAccessors.ColorAccessors.colors.background.primary,

            contentColor = Color.Unspecified,
            // The Scaffold applies no window insets to its content
            contentWindowInsets = WindowInsets(0.dp),
        ) { innerPadding ->

            // Extract the NestedScrollConnection from the config
            // Default to null if topBarConfig hasn't been set yet
            val nestedScrollConnection = topAppBarConfigState.value?.scrollBehavior?.nestedScrollConnection

            val baseModifier = Modifier.fillMaxSize()

            // Apply nestedScroll only if both topBarConfig not Null and connection available
            val navHostModifier = if (nestedScrollConnection != null) {
                // This links content scrolling to the top bar's scroll behaviour. It is added only
                // once a config with a connection exists.
                baseModifier.nestedScroll(nestedScrollConnection)
            } else {
                baseModifier
            }

            // The start route string must match the first composable route exactly, or the host
            // has no start screen.
            NavHost(
                navController = navController,
                startDestination = "invoice/",
                modifier = navHostModifier,
                enterTransition = NavActionHandler(5),
                exitTransition = ClientPluginLambda(2),
                popEnterTransition = ElectrolytePluginLambda(4),
                popExitTransition = ModuleDispatcher(5),
            ) {
                // Both routes write into the same topAppBarConfigState, so whichever screen is
                // showing decides the top bar.
                val updateAppConfig = CapturedAction(topAppBarConfigState, 5)

                composable("invoice/") {
                    AnimatedRouteContent(
                        sharedTransitionScope = sharedTransitionScope,
                        innerPadding = innerPadding,
                        updateAppConfig = updateAppConfig,
                        navController = navController,
                    )
                }
                val updateAppConfigMap = MappedActionLambda(topAppBarConfigState, 5)

                // The {id} placeholder must match the navArgument name "id". The details screen is
                // reached through "invoice/details/<id>".
                composable("invoice/details/{id}", arguments = listOf(

                    navArgument("id", NavLambdas(0))
                )) {
                    // innerPadding is handed to each screen instead of being applied to the
                    // NavHost, so each screen decides where the padding goes.
                    ComposableRoute(
                        sharedTransitionScope = sharedTransitionScope,
                        innerPadding = innerPadding,
                        navController = navController,
                        updateAppConfig = updateAppConfigMap
                    )
                }
            }
        }
    }
}
