package app.formatter

import app.activity.ActivityCategory
import app.exercise.ExerciseGroup

/**
 * Display texts of workouts and their parts: durations, activity categories, exercise group
 * titles and session counters.
 */
interface FormatterUtils {
    fun formatDuration(duration: Int): String

    fun formatActivityCategory(category: ActivityCategory): String

    fun formatGroupTitle(workoutName: String, group: ExerciseGroup): String

    fun formatSessionCount(count: Int, total: Int): String
}
