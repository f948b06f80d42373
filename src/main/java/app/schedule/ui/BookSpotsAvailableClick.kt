/*
 * Click handler that calls the view model's available-only handler and then logs a
 * BookSpotsAvailable event.
 */
package app.schedule.ui

import androidx.compose.runtime.State
import app.schedule3.ScheduleViewModel
import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam

class BookSpotsAvailableClick(
    private val viewModel: ScheduleViewModel,
    private val analytics: AnalyticsTracker,
    private val availableOnly: State<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.onAvailableOnly()
        // Enabled is read after onAvailableOnly() runs and is the inverse of the state value, so a
        // false state logs "Yes".
        analytics.logEventWithParams(
            AnalyticsEvent.BookSpotsAvailable,
            AnalyticsParam.Enabled to if (availableOnly.value.not()) "Yes" else "No",
        )
    }
}
