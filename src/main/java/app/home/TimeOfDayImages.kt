package app.home

import app.ui.text.UiText

/**
 * One greeting text per time of day (the home header shows it), picked by HomeViewModel.updateGreeting.
 */
interface TimeOfDayImages {
    fun getNightBackground(): UiText.ResourceText

    fun getMorningBackground(): UiText.ResourceText

    fun getAfternoonBackground(): UiText.ResourceText

    fun getEveningBackground(): UiText.ResourceText
}
