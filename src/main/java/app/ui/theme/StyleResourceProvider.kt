/*
 * Supplies the LabelProvider date labels as resource-backed UiText, each pointing at a string
 * resource that is resolved later.
 */
package app.ui.theme

import app.date.formatting.LabelProvider
import app.ui.text.UiText
import nl.syrirel.app.R

class StyleResourceProvider: LabelProvider {
    override fun getNearbyDayLabel() = UiText.ResourceText(R.string.button_label)

    override fun getUpcomingWeekLabel() = UiText.ResourceText(R.string.button_label_basic)

    override fun getTodayLabel() = UiText.ResourceText(R.string.checkbox_text)
}
