/*
 * Handles a click on an out-of-contract call to action. It logs a Clickout event with the button
 * text, then opens the URL that CtaType gives for the origin, so the event is logged before the
 * URI is opened.
 */
package app.ui.actions

import androidx.compose.ui.platform.UriHandler
import app.poser.extension.openUriSafely
import app.statusbar.CtaType
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.tracking.AnalyticsTracker

class ClickoutAction(
    val analytics: AnalyticsTracker,
    val buttonText: String,
    val uriHandler: UriHandler,
    val origin: CtaType.OutOfContractOrigin
) : () -> Unit {
    override fun invoke() {
        analytics.logEventWithParams(
            AnalyticsEvent.Clickout,
            AnalyticsParam.ClickoutText to buttonText
        )
        uriHandler.openUriSafely(CtaType.url(origin))
    }
}
