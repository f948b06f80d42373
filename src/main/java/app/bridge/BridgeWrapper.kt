/*
 * Implements Bridge, adding only an analyticsTracker property set at construction.
 */
package app.bridge

import app.tracking.AnalyticsTracker
import app.wiring.Bridge

class BridgeWrapper(
    val analyticsTracker: AnalyticsTracker
): Bridge
