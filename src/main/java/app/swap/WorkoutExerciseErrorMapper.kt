package app.swap

import app.workout.session.WorkoutViewModel

/**
 * Maps a failed exercise swap to the swap state the screen shows.
 */
class WorkoutExerciseErrorMapper {
    fun map(error: Throwable, lastExercise: Boolean?): SwapState =
        WorkoutViewModel.mapErrorToState(error, lastExercise)
}
