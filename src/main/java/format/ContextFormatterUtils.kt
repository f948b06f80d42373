package format

import android.content.Context
import app.exercise.ExerciseGroup
import app.exercise.ExerciseGroupType
import nl.syrirel.app.R

/**
 * Group titles from the app's strings: the warm-up and cool-down have their own titles, the main
 * part carries the workout's name.
 */
class ContextFormatterUtils(private val context: Context) : FormatterUtils {
    override fun formatGroupTitle(workoutName: String, group: ExerciseGroup): String =
        when (group.type) {
            ExerciseGroupType.WARM_UP -> context.getString(R.string.workout_group_warm_up)
            ExerciseGroupType.MAIN -> workoutName
            ExerciseGroupType.COOL_DOWN -> context.getString(R.string.workout_group_cool_down)
        }
}
