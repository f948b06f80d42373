/*
 * Declares analytics logging for events, screens and actions. The default methods route through
 * the two-argument logAction, so implementations need not override them.
 */
package app.tracking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen

interface AnalyticsTracker {
    fun logEvent(event: AnalyticsEvent, properties: Map<AnalyticsParam, String>)

    fun logScreen(screenName: String)

    fun logEventWithParams(event: AnalyticsEvent, vararg properties: Pair<AnalyticsParam, String>)

    fun logActionWithParams(screen: AnalyticsScreen, vararg properties: Pair<AnalyticsParam, String>)

    fun logAction(screen: AnalyticsScreen, properties: Map<AnalyticsParam, String>)

    /**
     * Logs the screen action with an empty parameter map.
     */
    fun logAction(screen: AnalyticsScreen) = logAction(screen, emptyMap())

    /** A screen view of [screen]: the same screen_view event as [logAction]. */
    fun trackScreen(screen: AnalyticsScreen, properties: Map<AnalyticsParam, String> = emptyMap()) = logAction(screen, properties)

    fun setUserId(userId: String?)
}
