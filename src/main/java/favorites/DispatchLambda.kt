/*
 * Implements a one-argument callback whose behavior is picked by id: 0 opens the owner's training
 * through the ExploreMeActions argument, and any other id stores the IntSize argument's width into
 * the owner's MutableIntState.
 */
package favorites

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import app.explore.me.ExploreMeActions
import trainings.TrainingItem

// Shared body of two one-argument lambdas; id selects which one runs.
internal class DispatchLambda(private val owner: Any, private val id: Int) : Function1<Any?, Unit> {
   override fun invoke(p0: Any?) {
      when (this.id) {
         0 -> {
            // The owner must be a TrainingItem.Default here, or the cast below throws
            // ClassCastException.
            val training = this.owner as TrainingItem
            (p0 as ExploreMeActions).openTraining((training as TrainingItem.Default).training)
         }

         else -> {
            val width = this.owner as MutableIntState
            width.intValue = (p0 as IntSize).width
         }
      }
   }
}
