/*
 * Click handler usable as a plain function value: running it first calls the become-member
 * callback, then logs a clickout analytics event tagged with the button text.
 */
package app.auth3

import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam

class ClickoutAction(
    private val onBecomeMember: () -> Unit,
    private val analytics: AnalyticsTracker,
    private val buttonText: String
) : () -> Unit {
    override fun invoke() {
        onBecomeMember()
        analytics.logEventWithParams(
            AnalyticsEvent.Clickout,
            AnalyticsParam.ClickoutText to buttonText,
        )
    }
}
