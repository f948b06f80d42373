/*
 * Runs one of five actions against the captured self, picked by selector. The actions start a
 * lesson booking in the view model scope, reselect a filter list held in state, or build elevation
 * keyframes for a day-indicator transition. The last two navigate back from the workout overview,
 * or bind self as a string at statement index 0. Every case returns Unit.
 */
package app.classes.details

import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList as asPersistentList
import app.schedule.model.ScheduleFilterUIModel
import app.ui.schedule.DayIndicatorData
import app.ui.util.launchOn
import app.viewbinding.SqlStatement
import lesson.details.LessonBookContinuation
import lesson.details.LessonDetailsViewModel
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity

/** Shared single-argument lambda over one captured value, behaviour picked by [selector]. */
class MultiActionLambda(
    val self: Any?,
    val selector: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val viewModel = self as LessonDetailsViewModel
                // p1 is ignored; the booking work runs as a coroutine tied to the view model's
                // scope.
                launchOn(viewModel.viewModelScope, null, LessonBookContinuation(viewModel, null))
            }
            1 -> {
                val state = self as MutableState<Any?>
                val chosen = p1 as ScheduleFilterUIModel
                // The current state value must be an iterable of filter models. For example, with
                // ids a, b and c and chosen b, only b ends up selected in the new immutable list.
                val current = state.value as Iterable<ScheduleFilterUIModel>
                // Only the chosen filter stays selected
                state.value = current.map { item -> item.withSelected(item.id == chosen.id) }.asPersistentList()
            }
            2 -> {
                val source = self as Transition.Segment<DayIndicatorData>
                with(p1 as KeyframesSpec.KeyframesSpecConfig<Dp>) {
                    // Over 330 ms the elevation holds its initial value until 231 ms. It then
                    // eases in to the target by 264 ms and holds the target to the end.
                    durationMillis = 330
                    source.initialState.resolveElevation() atFraction 0.0f
                    source.initialState.resolveElevation() atFraction 0.7f with EaseIn
                    source.targetState.resolveElevation() atFraction 0.8f
                    source.targetState.resolveElevation() atFraction 1.0f
                }
            }
            3 -> (self as WorkoutOverviewActivity).navigateBack()
            else -> (p1 as SqlStatement).bindString(0, self as String)
        }
        return Unit
    }
}
