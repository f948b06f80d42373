package format

import app.activity.ActivityCategory
import app.exercise.ExerciseGroup

/**
 * Texts of workouts and their parts: durations, activity categories, exercise group titles and
 * session counters.
 */
interface FormatterUtils {
    fun formatDuration(duration: Int): String

    fun formatActivityCategory(category: ActivityCategory): String

    fun formatSessionCount(count: Int, total: Int): String

    /** The title shown above the exercises of [group] in the workout [workoutName]. */
    fun formatGroupTitle(workoutName: String, group: ExerciseGroup): String

    /** The sets and repeats of a repeat-based exercise, as the workout overview lists it. */
    fun executionLabel(sets: Int, repeat: Int): String
}
