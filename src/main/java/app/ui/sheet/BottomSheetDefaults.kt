/*
 * Holds the wait before the bottom sheet's button area starts fading in.
 */
package app.ui.sheet

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

object BottomSheetDefaults {
	val animationDuration: Duration = 500.milliseconds
}
