/*
 * Casts its argument to the type chosen by kind, then discards it: PopularLessonUiModel for kind
 * 0, otherwise GoalDateTransitionUiModel.
 */
package app.weeklygoal.body

import app.lesson.ui2.PopularLessonUiModel
import app.performance.model.PerformanceGoalDateTransitionUIModel as GoalDateTransitionUiModel

class EventCallback(private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Both callbacks ignore their argument
        when (kind) {
            // A null or wrongly typed argument throws here.
            0 -> p1 as PopularLessonUiModel
            else -> p1 as GoalDateTransitionUiModel
        }
    }
}
