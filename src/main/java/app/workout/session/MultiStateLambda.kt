/*
 * One function class serves as three callbacks, chosen by caseIndex: 0 passes the captured
 * progress list to a listener, 1 copies a float State into a graphics layer's alpha, and any other
 * index binds a query's ids into a statement.
 */
package app.workout.session

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.database.DatabaseQueries
import app.swap.WorkoutProgressUIModel
import p.e_2

class MultiStateLambda : (Any) -> Unit {
  val captured: Any
  val caseIndex: Int

  constructor(captured: Any, caseIndex: Int) {
    this.caseIndex = caseIndex
    this.captured = captured
  }

  override fun invoke(event: Any) {
    when (caseIndex) {
      0 -> {
        (event as ExerciseListListener).onExerciseProgressChanged(captured as List<WorkoutProgressUIModel>)
      }
      1 -> {
        (event as GraphicsLayerScope).alpha = (captured as State<Float>).value.toFloat()
      }
      else -> {
        (event as e_2).let { statement ->
          val selectMultiple = captured as DatabaseQueries.SelectMultiple
          // Each id is bound at its list index, starting from 0, before the id count and now go to
          // a.
          selectMultiple.ids.forEachIndexed { index, item ->
            statement.bindString(index, item as String)
          }
          statement.a(selectMultiple.ids.size, selectMultiple.now)
        }
      }
    }
  }
}
