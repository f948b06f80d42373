/*
 * Logs one screen view when invoked, choosing the screen from an index fixed at construction.
 */
package app.home.actions

import androidx.lifecycle.LifecycleOwner
import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsScreen

/** Logs a screen view; [screenIndex] selects Home (0), EvriBex (1) or SelfServiceOnboarding. */
class LifecycleAnalyticsLogger(
    private val analytics: AnalyticsTracker,
    private val screenIndex: Int
) : Function1<LifecycleOwner, Unit> {
    override fun invoke(owner: LifecycleOwner) {
        // Any index other than 0 or 1, negatives included, logs SelfServiceOnboarding. The owner
        // argument is ignored.
        when (screenIndex) {
            0 -> analytics.logAction(AnalyticsScreen.Home, emptyMap())
            1 -> analytics.logAction(AnalyticsScreen.EvriBex, emptyMap())
            else -> analytics.logAction(AnalyticsScreen.SelfServiceOnboarding, emptyMap())
        }
    }
}
