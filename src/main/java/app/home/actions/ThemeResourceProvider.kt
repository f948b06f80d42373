package app.home.actions

import app.home.TimeOfDayImages
import app.ui.text.UiText
import nl.syrirel.app.R

/**
 * Each getter builds a new resource wrapper on every read; the greeting for each time of day is
 * fixed.
 */
class ThemeResourceProvider : TimeOfDayImages {
	override fun getMorningBackground(): UiText.ResourceText =
		UiText.ResourceText(R.string.morning_background)
	override fun getAfternoonBackground(): UiText.ResourceText =
		UiText.ResourceText(R.string.afternoon_background)
	override fun getEveningBackground(): UiText.ResourceText =
		UiText.ResourceText(R.string.evening_background)
	override fun getNightBackground(): UiText.ResourceText =
		UiText.ResourceText(R.string.night_background)
}
