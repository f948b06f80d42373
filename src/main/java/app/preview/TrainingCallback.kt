/*
 * A kind-selected function object holding one captured value. Kind 0 stores a Boolean into
 * captured MutableState, kind 1 sets a graphics layer's alpha from a float State, kind 2 passes a
 * captured model's video to ExploreRecentsListener.showBraviVel, and any other kind binds
 * SelectAllBooked.now as parameter 0 of a SQL statement.
 */
package app.preview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.lesson.data.LessonQueries
import app.zenvelor.BraviVelItem
import database.SqlStatement
import explore.recents.ExploreRecentsListener

class TrainingCallback(
    private val kind: Int,
    private val captured: Any,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> { val _cb = captured as MutableState<Boolean>; p1 as Boolean; _cb.value = p1 as Boolean; Unit }
    1 -> { p1 as GraphicsLayerScope; captured as State<Float>; p1.alpha = captured.value; Unit }
    2 -> { val cb = p1 as ExploreRecentsListener; cb.showBraviVel((captured as BraviVelItem.BraviVelUIModel).video); Unit }
    else -> { val l = captured as LessonQueries.SelectAllBooked; p1 as SqlStatement; p1.bind(0, l.now); Unit }
  }
}
