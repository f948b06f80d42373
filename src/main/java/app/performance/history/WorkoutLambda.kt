/*
 * Function object running one of three actions by kind: show a captured Workout's details on a
 * HistoryEventSink receiver, track the other-time-slots home screen through a captured
 * AnalyticsTracker, or report a missing email to an EmailAlertEvents receiver. Every kind returns
 * Unit.
 */
package app.performance.history

import nl.syrirel.domain.training.model.Workout
import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsScreen
import o7.E_2
import alerts.EmailAlertEvents
import emailalerts.EmailAlert

class WorkoutLambda(
        private val p1: Any?,
        private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val events = receiver as HistoryEventSink
                events.showWorkoutDetails(p1 as Workout)
            }
            1 -> {
                val analytics = p1 as AnalyticsTracker
                analytics.trackScreen(AnalyticsScreen.HomeOtherTimeSlots, E_2.c)
            }
            else -> {
                val events = receiver as EmailAlertEvents
                events.onMissingEmail(p1 as EmailAlert.Missing)
            }
        }
        return Unit
    }
}
