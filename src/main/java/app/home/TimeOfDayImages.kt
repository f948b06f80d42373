package app.home

import app.ui.text.UiText

/**
 * One background resource per time of day, picked by HomeViewModel.updateGreeting.
 */
interface TimeOfDayImages {
    fun getNightBackground(): UiText.ResourceText

    fun getMorningBackground(): UiText.ResourceText

    fun getAfternoonBackground(): UiText.ResourceText

    fun getEveningBackground(): UiText.ResourceText
}
