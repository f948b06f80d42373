/*
 * Serves three one-argument jobs: a mutable copy of a phase's workouts, a callback call, and
 * hiding loading on a series details event.
 */
package app.workout.functions

import app.series.SeriesPhase
import explore.series.details.SeriesDetailsEvent

// Several small lambdas merged into one class; `kind` selects which one runs.
internal class PhaseLambda(private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as SeriesPhase).workouts.toMutableList()
            // Passes the fixed string "profile_option" to the caller's callback and discards its
            // result.
            1 -> {
                (p1 as (String) -> Any?)("profile_option")
                Unit
            }
            else -> {
                (p1 as SeriesDetailsEvent).hideLoading()
                Unit
            }
        }
    }
}
