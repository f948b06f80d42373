/*
 * Supplies display strings for lessons, durations, activity categories, workout groups and session
 * counts by implementing FormatterUtils and LessonLabels. Lesson title, subtitle, time, empty,
 * error and joined labels are passed on to the LessonLabelProvider. Durations go to the
 * DurationFormatter. The remaining texts are read from Android string resources through the held
 * Context. It keeps no state beyond its three constructor values.
 */
package app.performance.resources

import android.content.Context
import app.activity.ActivityCategory
import app.timer.DurationFormatter
import app.exercise.ExerciseGroup
import app.exercise.ExerciseGroupType
import format.FormatterUtils
import app.lesson2.Lesson
import app.schedule.ui.LessonLabelProvider
import app.schedule3.LessonLabels
import nl.syrirel.R

class ContextStringProvider(
    val context: Context,
    val durationFormatter: DurationFormatter,
    val labelFormatter: LessonLabelProvider,
) : FormatterUtils,
    LessonLabels {

    override fun formatDuration(duration: Int): String = durationFormatter.format(duration, true)

    /**
     * The four listed categories get a string resource; any other category falls back to its name,
     * shown as is without a resource lookup.
     */
    override fun formatActivityCategory(category: ActivityCategory): String {
        return when (category) {
            is ActivityCategory.BodyAndMind -> context.getString(R.string.activity_category_body_and_mind)
            is ActivityCategory.Cardio -> context.getString(R.string.activity_category_cardio)
            is ActivityCategory.Strength -> context.getString(R.string.activity_category_strength)
            is ActivityCategory.Shape -> context.getString(R.string.activity_category_shape_2)
            else -> category.name
        }
    }

    override fun formatTitle(lesson: Lesson): String = labelFormatter.formatTitle(lesson)

    override fun formatSubtitle(lesson: Lesson): String = labelFormatter.formatSubtitle(lesson)

    override fun emptyLabel(): String = labelFormatter.emptyLabel()

    override fun errorLabel(): String = labelFormatter.errorLabel()

    override fun formatGroupTitle(workoutName: String, group: ExerciseGroup): String {
        // There is no else branch, so every ExerciseGroupType needs its own case. Adding a type
        // without a case here breaks compilation. The main part carries the workout's name.
        return when (group.type) {
            ExerciseGroupType.WARM_UP -> context.getString(R.string.workout_group_warm_up)
            ExerciseGroupType.MAIN -> workoutName
            ExerciseGroupType.COOL_DOWN -> context.getString(R.string.workout_group_cool_down)
        }
    }

    /**
     * Both numbers become strings before they fill the resource's two format arguments, sets first
     * and then repeat.
     */
    override fun executionLabel(sets: Int, repeat: Int): String =
        context.getString(R.string.set_count_repetitions, sets.toString(), repeat.toString())

    override fun formatTime(lesson: Lesson): String = labelFormatter.formatTime(lesson)

    /**
     * Only a count above 1 uses the multiple form with both numbers, e.g. count 3 and total 5 pass
     * "3" and "5"; a count of 1, 0 or below passes only the total.
     */
    override fun formatSessionCount(count: Int, total: Int): String = if (count > 1) {
        context.getString(R.string.workout_info_session_counter_multiple, count.toString(),
            total.toString())
    } else {
        context.getString(R.string.workout_info_session_counter, total.toString())
    }

    override fun joinLabels(checkInTimeStart: String, checkInTimeEnd: String): String {
        return labelFormatter.joinLabels(checkInTimeStart, checkInTimeEnd)
    }
}
