package app.home.actions

import androidx.lifecycle.LifecycleOwner
import app.analytics.Analytics
import app.analytics.AnalyticsScreen

/** Logs a screen view; [screenIndex] selects Home (0), EvriBex (1) or SelfServiceOnboarding. */
class AnalyticsResumeHandler(
    private val analytics: Analytics,
    private val screenIndex: Int
) : Function1<LifecycleOwner, Unit> {
    /**
     * The owner is not used; only the index decides the screen.
     */
    override fun invoke(owner: LifecycleOwner) {
        when (screenIndex) {
            0 -> analytics.log(AnalyticsScreen.Home, emptyMap())
            1 -> analytics.log(AnalyticsScreen.EvriBex, emptyMap())
            else -> analytics.log(AnalyticsScreen.SelfServiceOnboarding, emptyMap())
        }
    }
}
