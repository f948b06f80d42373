/*
 * Handles navigation targets by opening a specialist's details through the nav graph with the
 * target's id, or opening the web view on HomeNavigator.specialistsUrl for more info, in both
 * cases through NavigationHelper on the receiver's fragment.
 */
package nl.syrirel.app.home

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.home.actions.ActionInjector as HomeNavigator
import homescreen.OpenSpecialistDetailsAction
import homescreen.OpenWebPageAction
import app.ui5.NavigationHelper
import nl.syrirel.app.webview.model.WebViewArg
import app.workout.navigation.NavigationTarget

internal class WebViewOrBackNavigationAdapter(private val receiver: HomeNavigator) : suspend (NavigationTarget) -> Unit {
    override suspend fun invoke(action: NavigationTarget) {
        val context: Fragment = receiver.fragment
        when (action) {
            is NavigationTarget.OpenSpecialistDetails -> {
                NavigationHelper.navigate(context.findNavController(), OpenSpecialistDetailsAction(action.id))
            }
            is NavigationTarget.OpenMoreInfo -> {
                // As in WebViewNavigationAdapter, the URL is read from the HomeNavigator type
                // rather than the receiver, and WebViewArg.Url gets null as its second argument.
                NavigationHelper.navigate(context.findNavController(), OpenWebPageAction(WebViewArg.Url(HomeNavigator.specialistsUrl, null)))
            }
        }
    }
}
