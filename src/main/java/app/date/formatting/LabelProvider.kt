/*
 * Supplies the resource-backed labels DateLabelFormatter returns for the days around today.
 */
package app.date.formatting

import app.ui.text.UiText

interface LabelProvider {

    fun getNearbyDayLabel(): UiText.ResourceText

    fun getUpcomingWeekLabel(): UiText.ResourceText

    fun getTodayLabel(): UiText.ResourceText
}
