package app.schedule.ui

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import app.lifecycle2.OnResumeEffect
import app.tracking.AnalyticsTracker
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

/** Logs the booking screen together with the origin it was opened from. */
@Composable
internal fun TrackedLifecycleObserver(
    analytics: AnalyticsTracker,
    origin: ScheduleOrigin,
) = OnResumeEffect {
    // The source parameter comes from originLabel, so each origin is logged under its own label.
    analytics.logActionWithParams(AnalyticsScreen.Book, AnalyticsParam.Source to originLabel(origin))
}
