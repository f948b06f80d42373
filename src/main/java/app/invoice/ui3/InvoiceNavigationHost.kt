/*
 * Hosts the invoice screens inside one Scaffold whose top bar is driven by the screens themselves.
 * A remembered config starts as null, so no top bar is drawn until a screen passes a config
 * through the callback that both destinations receive. That config's scroll behaviour, when
 * present, is wired into the NavHost through nestedScroll so scrolling content can act on the bar.
 * The NavHost starts at the overview route and reaches details by appending an id. The id is read
 * back as a string and handed to the details view model through Koin parameters, while both
 * screens share the SharedTransitionLayout scope and the Scaffold padding.
 */
package app.invoice.ui3

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.navigation.NavType
import app.invoice.ui.InvoiceDetailsScreen
import app.screens.InvoiceOverviewScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.ui.topbar.AppTopAppBar
import app.ui.topbar2.TopAppBarConfig
import app.theme2.ThemeAccessors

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
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3Api::class)
@Composable
fun InvoiceNavigation(
    navController: NavHostController = rememberNavController()
) {
    // Held above the NavHost so it survives destination changes. Each screen overwrites it, and
    // whichever screen wrote last decides the bar's title, colours and back action.
    val topAppBarConfigState = remember {
        mutableStateOf<TopAppBarConfig?>(null)
    }

    SharedTransitionLayout {
        // Kept under its own name because inside the composable blocks `this` is the animated
        // content scope, which is passed separately as the animation scope.
        val sharedTransitionScope = this
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                topAppBarConfigState.value?.let { config ->
                    AppTopAppBar(
                        scrollBehavior = config.scrollBehavior,
                        title = config.title,
                        topBarColor = config.topAppBarColors,
                        onBack = config.onNavigationClick,
                    )
                }
            },
            containerColor = ThemeAccessors.ColorAccessors.colors.background.bg,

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
                // Without this, the top bar's scroll behaviour would receive no scroll events from
                // the screens, so a collapsing bar would never move.
                baseModifier.nestedScroll(nestedScrollConnection)
            } else {
                baseModifier
            }

            // Forward navigation slides toward Start and back navigation toward End, so popping a
            // screen mirrors the animation that pushed it.
            NavHost(
                navController = navController,
                startDestination = "invoice/",
                modifier = navHostModifier,
                enterTransition = { slideIntoContainer(SlideDirection.Start) },
                exitTransition = { slideOutOfContainer(SlideDirection.Start) },
                popEnterTransition = { slideIntoContainer(SlideDirection.End) },
                popExitTransition = { slideOutOfContainer(SlideDirection.End) },
            ) {
                // Shared by both destinations. Writing the state is read by the topBar slot above,
                // which then shows the new config.
                val updateAppConfig: (TopAppBarConfig) -> Unit = { topAppBarConfigState.value = it }

                composable("invoice/") {
                    InvoiceOverviewScreen(
                        sharedTransitionScope = sharedTransitionScope,
                        sharedAnimationScope = this,
                        innerPadding = innerPadding,
                        updateTopAppBar = updateAppConfig,
                        navController = navController,
                    )
                }

                // Matches routes such as "invoice/details/42". The id stays a string, and if the
                // argument is absent, getString on the nullable bundle yields null as the view
                // model parameter.
                composable("invoice/details/{id}", arguments = listOf(

                    navArgument("id") { type = NavType.StringType }
                )) { entry ->
                    InvoiceDetailsScreen(
                        sharedTransitionScope = sharedTransitionScope,
                        sharedAnimationScope = this,
                        innerPadding = innerPadding,
                        navController = navController,
                        updateTopAppBar = updateAppConfig,
                        viewModel = koinViewModel { parametersOf(entry.arguments?.getString("id")) },
                    )
                }
            }
        }
    }
}
