/*
 * Supplies the labels that LessonBookingMapper uses: fixed status and check-in texts, a title from
 * an optional instructor and activity, and a time range.
 */
package app.home.booking

import app.ui.text.UiText

interface LessonTextFactory {
    fun confirmedLabel(): UiText.ResourceText
    fun pastLabel(): UiText.ResourceText
    fun cancelledLabel(): UiText.ResourceText
    fun currentLabel(): UiText.ResourceText

    fun textOf(instructorName: String?, activityTitle: String?): UiText

    fun rangeLabel(
        startTime: UiText.GreetingState,
        endTime: UiText.GreetingState
    ): UiText.ResourceText
}
