/*
 * Maps banner actions to destinations: two open screens in the nav graph through NavigationHelper,
 * and one hands an external URL to the Compose UriHandler supplied at construction.
 */
package nl.syrirel.app.home

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import homebanner2.BannerAction
import app.statusbar.CtaType
import homescreen.OpenWebPageAction
import app.ui5.NavigationHelper
import nl.syrirel.app.R
import nl.syrirel.app.webview.model.WebViewArg
import app.poser.extension.openUriSafely
import app.webview2.WebPageType

internal class UriActionLambda(
    private val fragment: HomeFragment,
    private val uriHandler: UriHandler,
) : suspend (BannerAction) -> Unit {
    override suspend fun invoke(action: BannerAction) {
        val navigator = fragment.navigator
        val uriHandler = uriHandler
        val ctx = navigator.fragment
        when (action) {
            BannerAction.OpenEvriBex -> {
                // ActionOnlyNavDirections carries only the destination id and no arguments, so the
                // capture screen opens with an empty argument bundle.
                NavigationHelper.navigate(ctx.findNavController(), ActionOnlyNavDirections(R.id.bringfriend_capture_fragment))
            }
            BannerAction.OpenOutOfContract -> {
                // The URL comes from CtaType for the BookPromo origin and is opened with
                // openUriSafely on the UriHandler, not through the nav graph.
                uriHandler.openUriSafely(CtaType.urlFor(CtaType.OutOfContractOrigin.BookPromo))
            }
            BannerAction.OpenYangaDetails -> {
                // This page opens in the in-app web view for the YangaSubscriptionsUrl page type
                // rather than through the UriHandler.
                NavigationHelper.navigate(ctx.findNavController(), OpenWebPageAction(WebViewArg.Page(WebPageType.YangaSubscriptionsUrl)))
            }
        }
    }
}
