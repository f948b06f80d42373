/*
 * Restart lambda that replays timeText with its captured arguments on recomposition; the
 * suppression lets it call the runtime's updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lesson.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.text.UiText

/**
 * Restarts the time content with the captured arguments when its scope recomposes.
 */
class LessonTimeContent(
private val changed: Int,
  private val changed1: Int,
  private val modifier: Modifier,
  private val time: UiText,
  private val active: Boolean,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changedFlags: Int) {
    // Arguments follow timeText's order, with the flags first, not the field order; changed gets
    // its lowest bit set.
    timeText(updateChangedFlags(changed or 1), changed1, composer, modifier, time, active)
  }
}
