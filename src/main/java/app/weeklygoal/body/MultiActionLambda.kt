/*
 * Dispatches on index; arg2 is never read, and target is cast to whatever state type the chosen
 * branch needs.
 */
package app.weeklygoal.body

import androidx.compose.runtime.MutableState
import app.performance.cell.PerformanceCellState
import app.performance.goal2.PerformanceCellGoalBodyTransition
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Merged lambdas: the first two write animated values into their state, the last one provides
 * the [FirebaseCrashlytics] instance.
 */
class MultiActionLambda(
    private val target: Any?,
    private val index: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (index) {
            0 -> {
                val alpha = arg1 as Float
                val alphaState = (target as MutableState<PerformanceCellGoalBodyTransition>)
                // copy replaces only headerAlpha, keeping the rest of the transition, and the new
                // object is written back in one state assignment.
                alphaState.value =
                    alphaState.value.copy(headerAlpha = alpha)
            }
            1 -> {
                val offsetFraction = arg1 as Float
                val metricConfiguration = (target as MutableState<PerformanceCellState>)
                // The nested metric configuration is copied first, then the outer state, so only
                // verticalOffsetFraction changes.
                val metricConfig =
                    metricConfiguration.value.metricConfiguration.copy(verticalOffsetFraction = offsetFraction)
                metricConfiguration.value =
                    metricConfiguration.value.copy(metricConfiguration = metricConfig)
            }
            else -> {
                // Any index other than 0 or 1 lands here, ignoring target and both arguments.
                return FirebaseCrashlytics.getInstance()
            }
        }
        return Unit
    }
}
