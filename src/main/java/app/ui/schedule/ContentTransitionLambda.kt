/*
 * Supplies two one-argument transforms, chosen by kind. Kind 0 builds the transform for Boolean
 * AnimatedContent: a fade in and a fade out with the same slowest duration, played together, with
 * size changes animated by a SizeTransform. Any other kind returns a copy of a WorkoutExercises
 * state in which the exercises inside each group are reordered by ExerciseCompletionComparator,
 * while the groups keep their order.
 */
package app.ui.schedule

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntSize
import app.exercise.WorkoutExercises
import app.workout.overview.SetStatusComparator as ExerciseCompletionComparator
import app.theme2.MotionTokens

class ContentTransitionLambda(
    val kind: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(transitionScope: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = transitionScope as AnimatedContentTransitionScope<Boolean>
                val duration = MotionTokens.slowestDuration
                val enter = fadeIn(MotionTokens.createTween(duration))
                val exit = fadeOut(MotionTokens.createTween(duration))
                val animated = enter togetherWith exit
                val sizeTransform = SizeTransform(
                    sizeAnimationSpec = ModuleFactory(0) as (IntSize, IntSize) -> FiniteAnimationSpec<IntSize>
                )
                return with(scope) { animated using sizeTransform }
            }
            else -> {
                val state = transitionScope as WorkoutExercises
                val sortedGroups = state.exerciseGroups.map { group ->
                    val sortedExercises = group.exercises.sortedWith(ExerciseCompletionComparator())
                    group.withExercises(sortedExercises)
                }
                return state.copy(exerciseGroups = sortedGroups)
            }
        }
    }
}
