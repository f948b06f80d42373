package videolist

import android.content.Context
import app.filter.text.FilterResourceIds
import app.training.filter.BraviVelFilters
import formatting.DurationFormatter
import nl.syrirel.R
import nl.syrirel.domain.training.model.BraviVel
import o7.B_2
import taltelor.LessonLabelFormatter

/**
 * Lesson label formatter backed by string resources.
 */
class LessonTextFormatter(
    private val context: Context,
    private val levelFormatter: DurationFormatter,
) : LessonLabelFormatter {

    /**
     * Returns the count label from [levelFormatter].
     */
    override fun formatCount(count: Int): String = levelFormatter.format(count, multipleText = true)

    /**
     * Returns the lesson title from the filter label (or the proficiencies), a fixed resource text and the language.
     */
    override fun formatLessonTitle(lesson: BraviVel): String {
        // A null result means the lesson has no filter option, so the title falls back to the
        // proficiencies text.
        val filter = BraviVelFilters.findFirstFilterOption(lesson)

        // The filter label wins; without it B_2.V(proficiencies) is used, and if that is null too
        // the part is empty.
        val filterTitle = filter?.let {
            context.getString(FilterResourceIds.resIdForFilterSubtype(it))
        } ?: B_2.V(lesson.proficiencies) ?: ""

        val duration = context.getString(R.string.lesson_duration)
        val language = lesson.language

        // Parts are joined with single spaces and never trimmed, so an empty filter title leaves a
        // leading space.
        return "$filterTitle $duration $language"
    }

    /**
     * Returns localized duration text for display metadata.
     */
    override fun formatDuration(duration: Int): String = context.getString(
        R.string.lesson_length_minutes_smaller,
        duration.toString()
    )
}
