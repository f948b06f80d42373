/*
 * Opens a URL in the in-app web view. It navigates from the fragment's nav controller with a
 * WebViewArg.Url that carries the URL and the shouldAddCustomParams flag.
 */
package app.membership

import androidx.navigation.fragment.findNavController
import app.theme3.ActionToWebViewDirections
import app.ui5.NavigationHelper
import nl.syrirel.app.user.profile.membership.MembershipNavigationFragment
import nl.syrirel.app.webview.model.WebViewArg

class WebViewOpener(fragment: MembershipNavigationFragment) : (String, Boolean) -> Unit {

    val fragment = fragment

    override fun invoke(url: String, shouldAddCustomParams: Boolean) {
        // findNavController throws IllegalStateException if the fragment is not inside a
        // navigation host.
        val controller = fragment.findNavController()
        val arg = WebViewArg.Url(url, shouldAddCustomParams)
        NavigationHelper.navigate(controller, ActionToWebViewDirections(arg))
    }
}
