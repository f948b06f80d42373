/*
 * A function object that, when invoked, first logs a clickout analytics event carrying the button
 * text, then opens the URL that OutOfContract.urlFor gives for the stored origin through the URI
 * handler.
 */
package app.message

import androidx.compose.ui.platform.UriHandler
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.statusbar.CtaType as OutOfContract
import app.poser.extension.openUriSafely
import app.tracking.AnalyticsTracker

class BannerCallback(
    private val analytics: AnalyticsTracker,
    private val buttonText: String,
    private val uriHandler: UriHandler,
    private val origin: OutOfContract.OutOfContractOrigin
): () -> Unit {
    override fun invoke() {
        analytics.logEventWithParams(
            AnalyticsEvent.Clickout,
            AnalyticsParam.ClickoutText to buttonText
        )
        uriHandler.openUriSafely(OutOfContract.urlFor(origin))
    }
}
