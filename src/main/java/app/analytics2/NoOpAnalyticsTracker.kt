package app.analytics2

import app.bridge.AnalyticsTracker

/**
 * Overrides nothing, so this compiles only while every AnalyticsTracker member has a default body.
 */
class NoOpAnalyticsTracker : AnalyticsTracker
