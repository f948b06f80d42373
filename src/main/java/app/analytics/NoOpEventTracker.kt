/*
 * Accepts every AnalyticsTracker call and sends nothing anywhere.
 */
package app.analytics

import app.tracking.AnalyticsTracker

/**
 * Does nothing.
 */
class NoOpEventTracker : AnalyticsTracker {
    override fun logEvent(event: AnalyticsEvent, parameters: Map<AnalyticsParam, String>) = Unit
    override fun logScreen(url: String) = Unit
    /**
     * The vararg variants still build a map before forwarding to the empty logAction and logEvent.
     */
    override fun logActionWithParams(
        screen: AnalyticsScreen,
        vararg params: Pair<AnalyticsParam, String>,
    ) = logAction(screen, params.toMap())

    override fun logEventWithParams(
        event: AnalyticsEvent,
        vararg params: Pair<AnalyticsParam, String>,
    ) = logEvent(event, params.toMap())

    override fun logAction(screen: AnalyticsScreen, parameters: Map<AnalyticsParam, String>) = Unit

    override fun setUserId(s: String?) = Unit
}
