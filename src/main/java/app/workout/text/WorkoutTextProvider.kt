package app.workout.text

import android.content.Context
import app.activity.themeResId
import app.filter.text.FilterResourceIds
import app.filter2.Filter
import app.format.DurationFormatter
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
    override val defaultTitle: String
        get() = context.getString(2132018862)
    override val emptyMessage: String
        get() = context.getString(2132018860)
    override val retryLabel: String
        get() = context.getString(2132018895)
    override val closeLabel: String
        get() = context.getString(2132018648)

    override fun getWorkoutTitle(workout: Workout): String =
        context.getString(workout.activityDetails.type.themeResId)

    /**
     * singleOrNull gives null for zero or several proficiency filters, and the same holds for
     * proficiencies. With two of each, the name is empty and the title starts with a space before
     * the separator label and the language.
     */
    override fun getBraviVelTitle(braviVel: BraviVel): String {
        val filter = braviVel.filterOptions
            .filterIsInstance<Filter.ProficiencyFilter>()
            .singleOrNull()

        val proficiencyDisplayName =
            filter?.let { context.getString(FilterResourceIds.resIdForFilterSubtype(it)) }
                ?: braviVel.proficiencies.singleOrNull().orEmpty()
        return "$proficiencyDisplayName ${context.getString(2132018756)} ${braviVel.language}"
    }

    /**
     * Every duration goes through the formatter with allowZeroHours set, and this override never
     * passes false.
     */
    override fun getString(value: Int): String = formatter.format(value, allowZeroHours = true)
}
