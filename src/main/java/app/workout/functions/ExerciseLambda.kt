package app.workout.functions

import app.series.SeriesPhase
import main.MainActions

// Several small lambdas merged into one class; `kind` selects which one runs.
internal class ExerciseLambda(private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as SeriesPhase).workoutVideos.toMutableList()
            // Identity on Int: anything else fails the cast with ClassCastException; an Int comes
            // back unchanged.
            1 -> {
                (p1 as Int)
                p1
            }
            else -> {
                (p1 as MainActions).refreshContent()
                Unit
            }
        }
    }
}
