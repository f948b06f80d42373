/*
 * A kind-selected function object that holds one captured value and applies it to the argument of
 * invoke. Its branches set Boolean state, map a cursor row through a captured seven-argument
 * function, set Markdown text on a view, log a load failure and then dispatch SessionCloseRef,
 * copy float state into layer alpha, or bind SelectAllBefore.cutoff as parameter 0.
 */
package app.preview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.lesson.data.LessonQueries
import app.workout.session.SessionCloseRef
import app.workout.session.WorkoutViewModel2
import database.Cursor2
import database.SqlStatement
import logging.Logger2

class ExerciseCallback(
    private val kind: Int,
    private val captured: Any,
) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> { val _cb = captured as MutableState<Boolean>; p1 as Boolean; _cb.value = p1 as Boolean; Unit }
    // Only column 5 may be null; a null in any other column throws at its non-null assertion.
    1 -> { val f = captured as (String, String, String, Long, String, String?, String) -> Any?; val c = p1 as Cursor2; f(c.getString(0)!! , c.getString(1)!! , c.getString(2)!! , c.getLong(3)!! , c.getString(4)!! , c.getString(5), c.getString(6)!! ) }
    2 -> { val _v = p1 as MarkdownView; val s = captured as String; _v.setMarkdown(s); Unit }
    3 -> { val _wv = captured as WorkoutViewModel2; val t = p1 as Throwable; Logger2.d(t, "The retrieval of the data required to initialize the exercise view failed." ); _wv.dispatchEvents.dispatch(SessionCloseRef); Unit }
    4 -> { p1 as GraphicsLayerScope; captured as State<Float>; p1.alpha = captured.value; Unit }
    else -> { val l = captured as LessonQueries.SelectAllBefore; p1 as SqlStatement; p1.bind(0, l.cutoff); Unit }
  }
}
