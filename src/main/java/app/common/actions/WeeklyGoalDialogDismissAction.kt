/*
 * Hides the goal dialog, runs the supplied callback, then logs a Performance screen action with no
 * extra parameters.
 */
package app.common.actions

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsScreen
import app.tracking.AnalyticsTracker

class WeeklyGoalDialogDismissAction(
    private val onConfirm: Function0<Unit>,
    private val analytics: AnalyticsTracker,
    private val isDialogShown: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        // Set before the callback runs, so the dialog stays hidden even if onConfirm throws.
        isDialogShown.value = false
        onConfirm()
        analytics.logAction(AnalyticsScreen.Performance, emptyMap())
    }
}
