/*
 * Restart lambda that replays urlIcon with its captured arguments on recomposition; the
 * suppression lets it call the runtime's updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lesson.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restarts the status content with the captured arguments when its scope recomposes.
 */
class LessonStatusContent(
private val title: String,
  private val status: BookingStatus,
  private val highlight: Boolean,
  private val modifier: Modifier,
  private val changed: Int,
  private val changed1: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changedFlags: Int) {
    // Passes the captured changed value with its lowest bit set, through updateChangedFlags, in
    // place of the incoming flags.
    urlIcon(title, status, highlight, modifier, composer, updateChangedFlags(changed or 1), changed1)
  }
}
