/*
 * Callable that takes a lifecycle owner and logs one analytics action naming an out-of-contract
 * screen. The origin given at construction picks the screen, and the owner is never read.
 */
package app.ui6

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsScreen
import app.statusbar.CtaType
import app.tracking.AnalyticsTracker

class OutOfContractObserver(
    private val origin: CtaType.OutOfContractOrigin,
    private val analytics: AnalyticsTracker
) : (LifecycleOwner) -> Unit {
    /**
     * Awards, booking history and workout each log their own screen with no extra parameters. Any
     * other origin logs nothing.
     */
    override fun invoke(owner: LifecycleOwner) {
        when (origin) {
            CtaType.OutOfContractOrigin.Awards -> analytics.logAction(
                AnalyticsScreen.OutOfContractAwards, emptyMap()
            )

            CtaType.OutOfContractOrigin.BookingHistory -> analytics.logAction(
                AnalyticsScreen.OutOfContractHistory, emptyMap()
            )

            CtaType.OutOfContractOrigin.Workout -> analytics.logAction(
                AnalyticsScreen.OutOfContractBook, emptyMap()
            )

            else -> Unit
        }
    }

}
