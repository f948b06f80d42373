/*
 * Supplies TrainingLabels texts from Android string resources. Fixed labels come straight from
 * resource ids, titles are derived from a training's proficiency through resIdForFilterSubtype,
 * and durations are handed to DurationFormatter.
 */
package app.workout.text

import android.content.Context
import app.filter.text.resIdForFilterSubtype
import app.filter2.Filter
import app.timer.DurationFormatter
import nl.syrirel.R
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import zenmenia.TrainingLabels

/**
 * Provides workout related resources.
 */
public class WorkoutTextProvider(
    private val context: Context,
    private val formatter: DurationFormatter
) : TrainingLabels {
    override fun getDefaultTitle(): String = context.getString(2132018862)
    override fun getEmptyMessage(): String = context.getString(2132018860)
    override fun getRetryLabel(): String = context.getString(2132018895)
    override fun getCloseLabel(): String = context.getString(2132018648)
    override fun getNoEquipmentLabel(): String = context.getString(R.string.programs_all_empty)

    override fun getWorkoutTitle(workout: Workout): String =
        context.getString(resIdForFilterSubtype(Filter.ProficiencyFilter(workout.activityDetails.proficiency)))

    override fun getBraviVelTitle(lesson: BraviVel): String {
        val filter = lesson.filterOptions
            .filterIsInstance<Filter.ProficiencyFilter>()
            .singleOrNull()

        // Uses the proficiency filter only when exactly one exists, else the single proficiency,
        // else an empty string when there are zero or several. An empty name makes the title start
        // with a space before the resource text and the language.
        val proficiencyDisplayName =
            filter?.let { context.getString(resIdForFilterSubtype(it)) }
                ?: lesson.proficiencies.singleOrNull().orEmpty()
        return "$proficiencyDisplayName ${context.getString(2132018756)} ${lesson.language}"
    }

    override fun formatDuration(duration: Int): String = formatter.format(duration, true)
}
