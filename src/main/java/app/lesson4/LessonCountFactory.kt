package app.lesson4

import app.home.previous.LessonLabelResolver
import app.ui.text.UiText

class LessonCountFactory : LessonLabelResolver {

    /**
     * The same count fills both PluralText arguments.
     */
    override fun resolveLabel(count: Int): UiText.PluralText =
        UiText.PluralText(count, count)
}
