/*
 * Holds two unrelated one-argument callbacks, chosen by kind. Kind 0 copies a Float state into a
 * graphics layer's rotation. Any other kind pushes a WorkoutExercises value into a repository's
 * session flow.
 */
package app.ui.schedule

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.exercise.WorkoutExercises
import app.exercise.session.ExerciseSessionRepository

@Suppress("UNCHECKED_CAST")
class ChevronLayerLambda(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Both target and p1 must match the chosen kind; a mismatched pair fails with
        // ClassCastException at the first cast.
        when (kind) {
            0 -> {
                val scope = p1 as GraphicsLayerScope
                // The State is read inside the layer block, so a change in rotation updates the
                // layer without recomposing.
                val rotation = (target as State<Float>).value
                scope.rotationZ = rotation
                return Unit
            }
            else -> {
                val state = p1 as WorkoutExercises
                val repository = target as ExerciseSessionRepository
                repository.session.setFlow(state)
                return Unit
            }
        }
    }
}
