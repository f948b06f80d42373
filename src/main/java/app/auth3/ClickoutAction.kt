package app.auth3

import app.tracking.AnalyticsTracker
import app.tracking.events.AnalyticsEvent
import app.tracking.events.AnalyticsParam

/**
 * Click handler that runs the become-member callback, then logs a clickout with the button text.
 */
class ClickoutAction(
    private val onBecomeMember: () -> Unit,
    private val analytics: AnalyticsTracker,
    private val buttonText: String
) : () -> Unit {
    override fun invoke() {
        // Runs before logging, so if the callback throws, no event is logged.
        onBecomeMember()
        analytics.logEventWithParams(
            event = AnalyticsEvent.Clickout,
            params = arrayOf(AnalyticsParam.ClickoutText to buttonText)
        )
    }
}
