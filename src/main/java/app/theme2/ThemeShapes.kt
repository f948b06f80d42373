/*
 * Holds the theme's five rounded-corner sizes and gives role names that each resolve to one of
 * them, so changing a size changes every role mapped to it. Each role is a getter, so dotShape
 * builds a new 50% shape on each read.
 */
package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable

@Immutable
data class ThemeShapes(
	val xxs: RoundedCornerShape,
	val xs: RoundedCornerShape,
	val sm: RoundedCornerShape,
	val md: RoundedCornerShape,
	val lg: RoundedCornerShape
	) {
	// Roles the screens shape by, mapped onto the scale above.
	val small: RoundedCornerShape get() = xs
	val medium: RoundedCornerShape get() = sm
	val large: RoundedCornerShape get() = md
	val extraLarge: RoundedCornerShape get() = lg
	val cardShape: RoundedCornerShape get() = md
	val background: RoundedCornerShape get() = md
	/**
	 * card reads through cardShape, so it follows whatever cardShape maps to.
	 */
	val card: RoundedCornerShape get() = cardShape
	val panel: RoundedCornerShape get() = md
	val iconShape: RoundedCornerShape get() = sm
	val button: RoundedCornerShape get() = sm
	val shape: RoundedCornerShape get() = sm
	val shapeXs: RoundedCornerShape get() = xs
	val shapeSm: RoundedCornerShape get() = sm
	val shapeMd: RoundedCornerShape get() = md
	val shapeLg: RoundedCornerShape get() = lg
	val dialog: RoundedCornerShape get() = md
	val imageShape: RoundedCornerShape get() = md
	// A full circle, for the dots of the charts.
	val dotShape: RoundedCornerShape get() = RoundedCornerShape(percent = 50)
	/**
	 * Only extraLarge, shapeLg and backdropShape resolve to lg.
	 */
	val backdropShape: RoundedCornerShape get() = lg
}
