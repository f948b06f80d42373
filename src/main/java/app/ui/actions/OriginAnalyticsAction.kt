/*
 * When run for a lifecycle owner, logs the screen action that matches where an out-of-contract
 * prompt came from. The status bar history origin logs GuestHistory and the awards origin logs
 * GuestAwards, each with no parameters, and every other origin logs nothing.
 */
package app.ui.actions

import androidx.lifecycle.LifecycleOwner
import app.statusbar.CtaType
import app.analytics.AnalyticsScreen
import app.tracking.AnalyticsTracker

class OriginAnalyticsAction(
    val origin: CtaType.OutOfContractOrigin,
    val analytics: AnalyticsTracker
) : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {
        when (origin) {
            CtaType.OutOfContractOrigin.STATUS_BAR_HISTORY -> analytics.logAction(AnalyticsScreen.GuestHistory, emptyMap())
            CtaType.OutOfContractOrigin.STATUS_BAR_AWARDS -> analytics.logAction(AnalyticsScreen.GuestAwards, emptyMap())
            else -> {}
        }
    }
}
