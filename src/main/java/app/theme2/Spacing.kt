package app.theme2

import androidx.compose.ui.unit.dp

/**
 * Each name carries its dp value; keep the name and the value matching when editing.
 */
object Spacing {
	val spacing0 = 0.dp
	val spacing1 = 1.dp
	val spacing2 = 2.dp
	val spacing4 = 4.dp
	val spacing6 = 6.dp
	val spacing8 = 8.dp
	val spacing10 = 10.dp
	val spacing12 = 12.dp
	val spacing14 = 14.dp
	val spacing16 = 16.dp
	val spacing18 = 18.dp
	val spacing20 = 20.dp
	val spacing22 = 22.dp
	val spacing24 = 24.dp
	val spacing28 = 28.dp
	val spacing32 = 32.dp
	val spacing36 = 36.dp
	val spacing40 = 40.dp
	val spacing44 = 44.dp
	val spacing48 = 48.dp
	val spacing52 = 52.dp
	val spacing56 = 56.dp
	val spacing60 = 60.dp
	val spacing64 = 64.dp
	val spacing72 = 72.dp
	val spacing80 = 80.dp
	val spacing88 = 88.dp
	val spacing96 = 96.dp
	val spacing100 = 100.dp
	val spacing104 = 104.dp
	val spacing108 = 108.dp
	val spacing112 = 112.dp
	val spacing116 = 116.dp
	/**
	 * Same 14.dp as spacing14, but a separate value, so editing one leaves the other unchanged.
	 */
	val spacing14Alt = 14.dp

	/** The named steps of the scale. */
	val none = spacing0
	val small = spacing8
	val medium = spacing16
	// The height of a full-width button, and the gaps the friend rows are laid out by.
	val buttonHeight = spacing48
	val elementSpacing = spacing8
	val edgeSpacing = spacing16
	@get:JvmName("getSpacingSmallName") val spacingSmall = spacing8
	val large = spacing24
	val extraLarge = spacing32
	// The names the invoice overview reads them by.
	@get:JvmName("getSpacing8Name") val Spacing8 = spacing8
	@get:JvmName("getSpacing16Name") val Spacing16 = spacing16
	@get:JvmName("getSpacing24Name") val Spacing24 = spacing24
	val SpacingSmall = spacing8
}
