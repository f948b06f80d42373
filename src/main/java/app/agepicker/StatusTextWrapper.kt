/*
 * Stores the arguments of one LessonStatusChip call so Compose can replay it as a function taking
 * a Composer and an Int.
 */
package app.agepicker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.text.UiText
import app.ui.model2.BookingStatus

// Re-runs LessonStatusChip when its recompose scope is invalidated.
class StatusTextWrapper (
  val status : BookingStatus,
  val statusText : UiText,
  val onChangeDate: () -> Unit,
  val modifier : Modifier?,
  val changed : Int,
  val defaults : Int,
) : Function2<Composer, Int, kotlin.Unit> {

  /**
   * The flags argument goes unused, and the captured changed and defaults drive the replay.
   */
  override fun invoke(composer: Composer, flags: Int) {
    // changed with bit 1 set, after updateChangedFlags, forces the replay.
    LessonStatusChip(
      status=status,
      statusText=statusText,
      onChangeDate=onChangeDate,
      modifier=modifier,

      composer,
      updateChangedFlags(changed or 1),
      defaults,
    )
  }

}
