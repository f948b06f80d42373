package app.home.actions

import app.home.TimeOfDayImages
import app.ui.text.UiText
import nl.syrirel.app.R

/**
 * Each getter builds a new resource wrapper on every read; the drawable for each time of day is
 * fixed.
 */
class ThemeResourceProvider : TimeOfDayImages {
	override val morningBackground: UiText.ResourceText
		get() = UiText.ResourceText(R.drawable.morning_background)
	override val afternoonBackground: UiText.ResourceText
		get() = UiText.ResourceText(R.drawable.afternoon_background)
	override val eveningBackground: UiText.ResourceText
		get() = UiText.ResourceText(R.drawable.evening_background)
	override val nightBackground: UiText.ResourceText
		get() = UiText.ResourceText(R.drawable.night_background)
}
