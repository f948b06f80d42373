/*
 * Hosts the membership flow in a Scaffold inside a SharedTransitionLayout and turns view-model
 * events into NavController calls. The host follows the current back stack entry, and its
 * isOverviewScreen flag decides both the top bar's mode and which of two scroll behaviours the
 * screen content gets. The handler passes each DetailsAction from liveEvents to
 * handleMembershipNavigation. That function maps the action to closing, popping, navigating to the
 * details route or opening a URL.
 */
package app.membership

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.poser.extension.retrieveAsEffect
import app.membership.ui.DetailsAction
import org.koin.androidx.compose.koinViewModel
import app.theme2.Spacing
import app.theme2.ThemeAccessors
import app.ui.topbar.AppTopAppBar
import app.ui.topbar.rememberScrollBehavior
import Fj.MembershipViewModel
import nl.syrirel.app.R

@OptIn(ExperimentalMaterial3Api::class, ExperimentalSharedTransitionApi::class)
@Composable
fun MembershipNavigationHost(
    navController: NavHostController,
    viewModel: MembershipViewModel = koinViewModel(),
) {
    // Lets the content lambda read the latest controller passed in, even when a new one arrives on
    // recomposition.
    val navControllerState = rememberUpdatedState(navController)
    // Seeded with the current entry so the first composition has a value before the flow emits.
    val backStackEntryState =
        navController.currentBackStackEntryFlow.collectAsState(initial = navController.currentBackStackEntry)
    val backStackEntry = backStackEntryState.value
    // The overview uses the app's remembered scroll behaviour, while detail screens use a pinned
    // one that keeps the bar in place as content scrolls.
    val overviewScrollBehaviour = rememberScrollBehavior()
    val detailsScrollBehaviour = TopAppBarDefaults.pinnedScrollBehavior()

    // Keyed on the entry so that each navigation rebuilds the derived state; reading the State
    // object inside it also tracks later emissions.
    val showTopBar by remember(backStackEntry) {
        derivedStateOf { backStackEntryState.value.isOverviewScreen }
    }
    // Only the screen content receives this choice; TopBarContent gets the flag and both
    // behaviours instead.
    val scrollBehavior by remember(showTopBar) {
        derivedStateOf {
            if (showTopBar) overviewScrollBehaviour else detailsScrollBehaviour
        }
    }

    SharedTransitionLayout {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                TopBarContent(
                    showTopBar = showTopBar,
                    overviewScrollBehavior = overviewScrollBehaviour,
                    detailsScrollBehavior = detailsScrollBehaviour,
                    viewModel = viewModel,
                )
            },
            containerColor = ThemeAccessors.ColorAccessors.colors.background.bg,
            contentColor = Color.Unspecified,
            contentWindowInsets = WindowInsets(0.dp),
        ) {
            // Passing the shared-transition scope down lets screens animate shared elements across
            // destinations.
            MembershipScreenContent(
                scrollBehavior = scrollBehavior,
                navController = navControllerState.value,
                viewModel = viewModel,
                sharedTransitionScope = this@SharedTransitionLayout,
            )
        }
    }
}

@Composable
fun MembershipNavigationHandler(
    sharedViewModel: MembershipViewModel,
    navController: NavHostController,
    onClose: () -> Unit,
    onOpenUrl: (url: String, keepBackStack: Boolean) -> Unit,
) {
    // Each emitted event results in exactly one handleMembershipNavigation call, which uses the
    // close and URL callbacks supplied by this handler's caller.
    sharedViewModel.liveEvents.retrieveAsEffect(navController) {
        handleMembershipNavigation(
            navController = navController,
            action = it,
            closeNavigationFragment = onClose,
            onOpenUrl = onOpenUrl,
        )
    }
}

/**
 * Both callbacks are nullable, and whichever one showTopBar selects is passed straight through as
 * onBack, so a null callback there hands AppTopAppBar no back action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    showTopBar: Boolean,
    overviewScrollBehaviour: TopAppBarScrollBehavior,
    detailsScrollBehavior: TopAppBarScrollBehavior,
    onBackClicked: (() -> Unit)?,
    onCloseClicked: (() -> Unit)?,
) {
    // The overview shows the title and a back action. Other screens drop the title and show a
    // navigation icon wired to onCloseClicked. animateContentSize smooths the width change between the
    // two.
    AppTopAppBar(
        scrollBehavior = if (showTopBar) overviewScrollBehaviour else detailsScrollBehavior,
        title = if (showTopBar) stringResource(R.string.pokies_title) else null,
        onBack = if (showTopBar) onBackClicked else onCloseClicked,
        modifier = Modifier
            .padding(start = Spacing.spacing8)
            .animateContentSize(),
    )
}

/**
 * Back closes the whole navigation fragment through the callback, whereas CloseDetails pops only
 * one entry. OpenDetails navigates with launchSingleTop, so repeated taps do not stack duplicate
 * detail entries. OpenUrl forwards the URL and passes closeOnRedirect as the keepBackStack
 * argument.
 */
fun handleMembershipNavigation(
    navController: NavController,
    action: DetailsAction,
    closeNavigationFragment: () -> Unit,
    onOpenUrl: (url: String, keepBackStack: Boolean) -> Unit,
) = when (action) {
    is DetailsAction.Back -> closeNavigationFragment()
    is DetailsAction.CloseDetails -> navController.popBackStack()
    is DetailsAction.OpenDetails -> navController.navigate(
        "membership/details/",
        NavOptions.Builder().setLaunchSingleTop(true).build(),
    )

    is DetailsAction.OpenUrl -> onOpenUrl(action.url, action.closeOnRedirect)
}
