package app.home.actions

import app.home.TimeOfDayImages
import app.ui.text.UiText
import nl.syrirel.app.R

/**
 * Each getter builds a new resource wrapper on every read; the drawable for each time of day is
 * fixed.
 */
class ThemeResourceProvider : TimeOfDayImages {
	override fun getMorningBackground(): UiText.ResourceText =
		UiText.ResourceText(R.drawable.morning_background)
	override fun getAfternoonBackground(): UiText.ResourceText =
		UiText.ResourceText(R.drawable.afternoon_background)
	override fun getEveningBackground(): UiText.ResourceText =
		UiText.ResourceText(R.drawable.evening_background)
	override fun getNightBackground(): UiText.ResourceText =
		UiText.ResourceText(R.drawable.night_background)
}
