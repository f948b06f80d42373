package app.analytics2

import app.analytics.NoOpEventTracker
import app.tracking.AnalyticsTracker

/**
 * Hands every call to a NoOpEventTracker, so nothing is tracked.
 */
class NoOpAnalyticsTracker : AnalyticsTracker by NoOpEventTracker()
