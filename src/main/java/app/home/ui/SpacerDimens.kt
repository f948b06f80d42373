package app.home.ui

import androidx.compose.ui.unit.dp

object SpacerDimens {
	/**
	 * Minimum width and height of the background spacer; one dp keeps it visible when empty.
	 */
	val marginDp = 1.dp

	/** Thickness of the line drawn behind a bordered click box. */
	val thickness = 1.dp
	val spacerHeight = thickness
}
