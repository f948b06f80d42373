/*
 * Draws a TextButtonDisabled labelled with the url_food_and_drink string and routes its click to a
 * ClickoutAction.
 */
package nl.syrirel.app.performance.overview.guestloginsheet

import app.ui.actions.ClickoutAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import app.ui.button.TextButtonDisabled
import nl.syrirel.app.R
import app.statusbar.CtaType
import app.tracking.AnalyticsTracker

class BottomSheetTextContent(
    val dependency: AnalyticsTracker,
    val uriHandler: UriHandler,
    val origin: CtaType.OutOfContractOrigin
) {

    @Composable
    operator fun invoke() {
        // This one string is both the label and the buttonText given to ClickoutAction, so a
        // change to the resource changes both.
        val uri = stringResource(R.string.url_food_and_drink)
        // The action is rebuilt on each recomposition from the current tracker, handler and
        // origin.
        TextButtonDisabled(
            text    = uri,
            onClick =
                ClickoutAction(
                    analytics  = dependency
                ,   buttonText = uri
                ,   uriHandler = uriHandler
                ,   origin     = origin
                )
        )
    }
}
