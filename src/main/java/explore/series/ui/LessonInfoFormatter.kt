/*
 * Produces lesson texts for LessonLabels: getLabel hands seconds to the DurationFormatter with
 * true, and describeLesson joins a proficiency text, a fixed lesson string and the lesson's
 * language, each pair separated by one space.
 */
package explore.series.ui

import android.content.Context
import nl.syrirel.R
import nl.syrirel.domain.training.model.BraviVel
import app.timer.DurationFormatter
import explore.series.details.LessonLabels
import app.filter2.Filter
import app.filter.text.resIdForFilterSubtype

class LessonInfoFormatter(
    private val context: Context,
    private val formatter: DurationFormatter
) : LessonLabels {

    override fun getLabel(seconds: Int): String = formatter.format(seconds, true)

    override fun describeLesson(lesson: BraviVel) = buildString {
        val proficiency = lesson.filterOptions
        // Resource text from a proficiency filter comes first, then the first of lesson.proficiencies,
        // else an empty string.
        val proficiencyString = proficiency.filterIsInstance<Filter.ProficiencyFilter>().firstOrNull()
            ?.let { filter -> context.getString(resIdForFilterSubtype(filter)) }
            ?: lesson.proficiencies.firstOrNull()
            ?: ""
        // The space is appended even when no proficiency is found, so the result then starts with
        // a space.
        append(proficiencyString).append(" ")
        append(context.getString(R.string.exercise_medium_lesson)).append(" ")
        append(lesson.language)
    }
}
