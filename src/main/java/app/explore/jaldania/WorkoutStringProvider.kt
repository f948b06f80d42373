/*
 * Supplies the text a programs screen shows through the TalteLor interface, reading each string
 * from the given Context's resources. Most members return a single resource string. lessonsSummary
 * condenses a list of lessons into one label made from their distinct levels.
 */
package app.explore.jaldania

import android.content.Context
import app.ui.util.getFormattedString
import app.filter.text.resIdForFilterSubtype
import app.filter2.ActivityLevel
import jaldania.details.TalteLor
import lessonfilters.findFirstFilterOption
import nl.syrirel.app.R
import nl.syrirel.domain.training.model.BraviVel

class WorkoutStringProvider(
    private val context: Context,
) : TalteLor {
    /**
     * Joins the two labels with a bullet. For example, "3 trainings" and "Beginner" give "3
     * trainings • Beginner".
     */
    override fun formatTemplate(numberOfTrainingsLabel: String, proficienciesDisplayName: String) =
        "$numberOfTrainingsLabel \u2022 $proficienciesDisplayName"

    override fun headerTitle() = getFormattedString(context, R.string.equipment)
    override fun dayName(dayNumber: Int) = context.getString(R.string.video_lessons_day_label, dayNumber.toString())
    override fun emptyMessage() = getFormattedString(context, R.string.programs_all_empty)
    override fun errorMessage() = getFormattedString(context, R.string.programs_all_error)
    override fun loadingMessage() = getFormattedString(context, R.string.programs_all_loading)

    override fun lessonsSummary(workoutVideos: List<BraviVel>): String {
        // Each lesson contributes the resource label of its first filter option, else its first
        // proficiency, else an empty string. Duplicates are then dropped and the rest sorted in
        // natural string order.
        val filterSubtypes = workoutVideos
            .map { lesson ->
                lesson.findFirstFilterOption()
                    ?.let { getFormattedString(context, resIdForFilterSubtype(it)) }
                    ?: lesson.proficiencies.firstOrNull() ?: ""
            }.distinct()
            .sorted()

        // When there are as many distinct labels as ActivityLevel values, one "all options" string
        // replaces the list. Only counts are compared, so an empty-string entry also counts toward
        // the total.
        return if (filterSubtypes.size == ActivityLevel.values().size) {
            getFormattedString(context, R.string.series_filters_all_options)
        } else {
            // Otherwise the labels are joined with the dateTimeInterval string, with a space on
            // each side. An empty list gives an empty string.
            filterSubtypes.joinToString(" ${getFormattedString(context, R.string.dateTimeInterval)} ")
        }
    }
}
