/*
 * Turns an amount into plural text, so the wording can follow the count.
 */
package app.home.previous

import app.ui.text.UiText

interface LessonLabelResolver {
    fun resolveLabel(amount: Int): UiText.PluralText
}
