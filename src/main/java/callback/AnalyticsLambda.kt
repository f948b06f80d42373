/*
 * Builds callbacks that record analytics events for a lifecycle owner or alongside a goal
 * selection.
 */
package callback

import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import androidx.lifecycle.LifecycleOwner
import app.tracking.AnalyticsTracker
import performance.model.PerformanceGoalOption
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin
import app.schedule.ui.originLabel

/**
 * The event's source parameter comes from originLabel of the captured origin.
 */
fun trackBookOtherTimeSlots(analytics: AnalyticsTracker, origin: ScheduleOrigin): (LifecycleOwner) -> Unit = {
    analytics.track(AnalyticsScreen.BookOtherTimeSlots, AnalyticsParam.Source to originLabel(origin))
}

/**
 * The selection is forwarded before tracking, and the event has no properties.
 */
fun trackSetGoalSheetOpen(onSelect: (PerformanceGoalOption) -> Unit, analytics: AnalyticsTracker): (PerformanceGoalOption) -> Unit = {
    onSelect(it)
    analytics.trackWithProperties(AnalyticsScreen.Performance, emptyMap())
}
