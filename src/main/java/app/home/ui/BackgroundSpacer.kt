/*
 * Draws a coloured spacer at least one margin unit wide and tall, using the theme's background
 * colour by default. The object exposes the top-level function in callable and named forms, and
 * each one delegates with the same modifier and colour.
 */
package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme2.ThemeLocals

@Composable
fun ShowBackgroundSpacer(modifier: Modifier = Modifier, color: Color = ThemeLocals.dimensLocal.current.background) {
	// sizeIn sets only minimum sizes, so a fixed size in the caller's modifier still applies.
	Spacer(
		modifier
			.background(color)
			.sizeIn(minWidth = SpacerDimens.marginDp, minHeight = SpacerDimens.marginDp)
	)
}

/** The spacer under the name its callers reach it by. */
object BackgroundSpacer {
	/**
	 * When only a modifier is passed, Kotlin picks this overload over the one with a default
	 * colour.
	 */
	@Composable
	operator fun invoke(modifier: Modifier = Modifier) = app.home.ui.ShowBackgroundSpacer(modifier)

	@Composable
	fun ShowBackgroundSpacer(modifier: Modifier = Modifier, color: Color = ThemeLocals.dimensLocal.current.background) =
		app.home.ui.ShowBackgroundSpacer(modifier, color)

	@Composable
	operator fun invoke(modifier: Modifier = Modifier, color: Color = ThemeLocals.dimensLocal.current.background) =
		app.home.ui.ShowBackgroundSpacer(modifier, color)
}
