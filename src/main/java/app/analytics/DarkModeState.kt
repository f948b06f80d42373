/*
 * Holds an analytics tracker, the instant at which the object was built (kept in scope), and a
 * traced boolean flag that starts out false.
 */
package app.analytics

import kotlinx.datetime.Clock as Clock2
import kotlinx.datetime.Instant as Instant2
import app.trace.TraceFactory
import app.trace.TracedBoolean
import app.tracking.AnalyticsTracker

class DarkModeState(preferences: AnalyticsTracker) {
    val scope: Instant2

    val preferences: AnalyticsTracker

    val darkModeFlow: TracedBoolean

    init {
        this.preferences = preferences
        this.scope = Clock2.System.now()
        this.darkModeFlow = TraceFactory.createFlag(false)
    }
}
