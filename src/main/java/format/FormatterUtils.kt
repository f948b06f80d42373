package format

import app.exercise.ExerciseGroup

/**
 * Texts of a running workout that depend on the workout and its exercise groups.
 */
interface FormatterUtils {
    /** The title shown above the exercises of [group] in the workout [workoutName]. */
    fun formatGroupTitle(workoutName: String, group: ExerciseGroup): String
}
