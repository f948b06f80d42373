package app.lesson4

import app.home.previous.LessonLabelResolver
import app.ui.text.UiText
import nl.syrirel.app.R

class LessonCountFactory : LessonLabelResolver {

    /**
     * The same count picks the plural and fills its argument.
     */
    override fun resolveLabel(count: Int): UiText.PluralText =
        UiText.PluralText(R.plurals.upcoming_lessons_count, count, count)
}
