/*
 * Lifecycle callback usable as a function value that logs one analytics screen action, chosen by
 * the index fixed at construction; the owner passed in is not read.
 */
package app.auth3

import androidx.lifecycle.LifecycleOwner
import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsScreen

class LifecycleEventLambda(
    private val analytics: AnalyticsTracker,
    private val index: Int
) : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {
        // index selects which screen gets logged
        when (index) {
            0 -> analytics.logAction(AnalyticsScreen.LoginGuest, emptyMap())
            else -> analytics.logAction(AnalyticsScreen.SelfServiceError, emptyMap())
        }
    }
}
