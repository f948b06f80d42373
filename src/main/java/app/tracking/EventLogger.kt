/*
 * Declares one operation that logs an analytics event with its parameter map.
 */
package app.tracking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam

interface EventLogger {
    fun logEvent(event: AnalyticsEvent, properties: Map<AnalyticsParam, String>)
}
