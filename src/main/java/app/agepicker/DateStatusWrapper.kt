/*
 * Stores every argument of one LessonTimeRow call so Compose can replay that call as a
 * two-argument function taking a Composer and an Int.
 */
package app.agepicker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.text.UiText
import app.ui.model2.BookingStatus

// Re-runs LessonTimeRow when its recompose scope is invalidated.
class DateStatusWrapper (
  val status : BookingStatus,
  val dateTime : UiText,
  val statusText : UiText,
  val enabled : Boolean,
  val onChangeDate: () -> Unit,
  val modifier : Modifier?,
  val changed : Int,
  val defaults : Int,
) : Function2<Composer, Int, kotlin.Unit> {

  /**
   * The incoming flags argument is ignored; the replay relies only on the changed and defaults
   * values captured at construction.
   */
  override fun invoke(composer: Composer, flags: Int) {
    // Setting bit 1 on changed before updateChangedFlags marks the replay as forced, and defaults
    // is passed through untouched.
    LessonTimeRow(
      status=status,
      dateTime=dateTime,
      statusText=statusText,
      enabled=enabled,
      onChangeDate=onChangeDate,
      modifier=modifier,

      composer,
      updateChangedFlags(changed or 1),
      defaults,
    )
  }

}
