/*
 * Preset snackbar display times: four seconds for short, ten seconds for long.
 */
package snackbar

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object SnackbarDurations {
	val shortDuration = 4.toDuration(DurationUnit.SECONDS)
	val longDuration = 10.toDuration(DurationUnit.SECONDS)
}
