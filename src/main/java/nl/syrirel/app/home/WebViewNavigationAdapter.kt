/*
 * Opens the venue web page in the in-app web view when a venue details event asks for details,
 * navigating from the fragment of the receiver (an ActionInjector imported as HomeNavigator).
 */
package nl.syrirel.app.home

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.home.actions.ActionInjector as HomeNavigator
import homescreen.OpenWebPageAction
import app.ui5.NavigationHelper
import nl.syrirel.app.webview.model.WebViewArg
import venue.details.VenueDetailsEvent

internal class WebViewNavigationAdapter(private val receiver: HomeNavigator) : suspend (VenueDetailsEvent) -> Unit {
    override suspend fun invoke(action: VenueDetailsEvent) {
        when (action) {
            is VenueDetailsEvent.OpenDetails -> {
                val navController: NavController = receiver.fragment.findNavController()
                // venueUrl is read from the HomeNavigator type, not the receiver, and no data from
                // the event is used, so every OpenDetails opens the same page.
                NavigationHelper.navigate(navController, OpenWebPageAction(WebViewArg.Url(HomeNavigator.venueUrl, null)))
            }
        }
    }
}
