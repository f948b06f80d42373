/*
 * Supplies the lesson labels and text templates as UiText values that refer to string resources
 * and are resolved later.
 */
package app.booking

import app.home.booking.LessonTextFactory
import nl.syrirel.app.R
import app.ui.text.UiText

internal class ThemeStyles : LessonTextFactory {
    /**
     * Built once per instance. The label methods below return these same objects on every call.
     */
    @JvmField val pastText = UiText.ResourceText(R.string.past_label)
    @JvmField val confirmedText = UiText.ResourceText(R.string.confirmed_label)
    @JvmField val cancelledText = UiText.ResourceText(R.string.cancelled_label)
    @JvmField val currentText = UiText.ResourceText(R.string.current_label)

    override fun confirmedLabel() = confirmedText
    override fun currentLabel() = currentText
    override fun pastLabel() = pastText
    override fun cancelledLabel() = cancelledText

    /**
     * Fills the range template with the and argument first and from second.
     */
    override fun rangeLabel(and: UiText.GreetingState, from: UiText.GreetingState): UiText.ResourceText =
        UiText.ResourceText(R.string.range_template, and, from)

    /**
     * With no instructor, only the activity title is shown. Otherwise both go into the time
     * template, title first.
     */
    override fun textOf(instructorName: String?, activityTitle: String?): UiText =
        if (instructorName != null) {
            UiText.ResourceText(R.string.time_template, activityTitle.orEmpty(), instructorName)
        } else {
            // A null activity title falls back to empty text here, as it does in the template
            // branch.
            UiText.GreetingState(activityTitle.orEmpty())
        }
}
