package nl.syrirel.app.user.profile.membership

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import app.membership.MembershipNavigationHandler
import app.membership.MembershipNavigationHost
import app.membership.WebViewOpener
import app.theme2.ComposeTheme
import app.theme2.setupEdgeToEdge
import app.ui2.AppCompositionLocals
import Fj.MembershipViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Root of the membership screens: the overview and a card's details share one nav controller and
 * one view model, scoped to the fragment. Leaving the overview pops the fragment; a card's page
 * opens in the web view.
 */
@Composable
fun MembershipScreen(fragment: MembershipNavigationFragment) {
    val controller = rememberNavController()
    val sharedViewModel = koinViewModel<MembershipViewModel>(viewModelStoreOwner = fragment)
    setupEdgeToEdge(false, false)
    CompositionLocalProvider(
        AppCompositionLocals.localActivity provides fragment.activity,
        AppCompositionLocals.localFragment provides fragment,
    ) {
        ComposeTheme {
            val onClose = remember(fragment) { { fragment.findNavController().popBackStack(); Unit } }
            val onOpenUrl = remember(fragment) { WebViewOpener(fragment) }
            MembershipNavigationHandler(sharedViewModel, controller, onClose, onOpenUrl)
            MembershipNavigationHost(controller, sharedViewModel)
        }
    }
}
