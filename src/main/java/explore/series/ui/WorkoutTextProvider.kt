/*
 * Supplies texts for the series details dialog and its workouts from the given Context's string
 * resources; getLabel passes minutes to the DurationFormatter with true.
 */
package explore.series.ui

import android.content.Context
import nl.syrirel.R
import nl.syrirel.domain.training.model.Workout
import activitytype.getThemeResId
import explore.series.details.WorkoutLabels
import app.timer.DurationFormatter

class WorkoutTextProvider(
    private val context: Context,
    private val formatter: DurationFormatter
) : WorkoutLabels {

    override fun getLabel(minutes: Int): String = formatter.format(minutes, true)
        
    override fun getTitle() = context.getString(R.string.explore_espresso_explore_series_details_dialog_title)

    override fun getSubtitle() = context.getString(R.string.explore_espresso_explore_series_details_dialog_body)

    override fun describeWorkout(workout: Workout): String {
        // The workout's activity category is mapped to a string resource id by getThemeResId, and
        // that string becomes the description.
        val typeRes = workout.activityDetails.category.getThemeResId()
        return context.getString(typeRes)
    }

    override fun equipmentLabel() = context.getString(R.string.equipment)
    override fun fullBodyLabel() = context.getString(R.string.full_body)
}
