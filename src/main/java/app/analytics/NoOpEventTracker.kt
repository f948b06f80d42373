package app.analytics

import app.events.AnalyticsEvent
import app.events.AnalyticsParam
import app.events.AnalyticsScreen
import app.events.ScreenParam
import app.tracking.AnalyticsTracker

/**
 * Does nothing.
 */
class NoOpEventTracker : AnalyticsTracker {
    override fun logEvent(event: AnalyticsEvent, parameters: Map<AnalyticsParam, String>) = Unit
    override fun logScreen(url: String) = Unit
    /**
     * The vararg overloads delegate to the map versions. Those do nothing, so every call is
     * dropped.
     */
    override fun logActionWithParams(
        screen: AnalyticsScreen,
        vararg params: Pair<ScreenParam, String>,
    ) = logAction(screen, params.toMap())

    override fun logEventWithParams(
        event: AnalyticsEvent,
        vararg params: Pair<AnalyticsParam, String>,
    ) = logEvent(event, params.toMap())

    /**
     * Parameters are ignored, and nothing is logged or sent.
     */
    override fun logAction(screen: AnalyticsScreen, parameters: Map<ScreenParam, String>) = Unit

    override fun setUserId(s: String?) = Unit
}
