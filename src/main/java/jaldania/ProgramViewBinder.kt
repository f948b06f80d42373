/*
 * Acts as a single click callback that branches on kind. Kind 0 handles a program tap: it records
 * the scroll position of each sibling carousel in the handler, stores the tapped title, hides the
 * gradient overlay and passes the shared-element views to onBind. Any other kind dispatches a
 * workout selection event through the view model. The argument, owner and model are cast to the
 * types each branch expects, so a kind that does not match them throws ClassCastException. The
 * result is always Unit.
 */
package jaldania

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import com.airbnb.epoxy.Carousel as h
import nl.syrirel.app.R
import nl.syrirel.app.generic.view.recyclerview.layoutmanager.AutoScrollingLinearLayoutManager
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel
import app.workout.overview.WorkoutOverviewViewModel
import app.workout.overview.WorkoutSelectedAction
import app.ui.model.ScrollPositionConfiguration
import workout.CompletedWorkoutStatistics

class ProgramViewBinder(
  val kind: Int,
  val owner: Any?,
  val model: Any?,
) : (Any?) -> Any? {

  override fun invoke(view: Any?): Any? {
    when (kind) {
      0 -> {
        val view = view as View?
        val handler = owner as JaldaNiaProgramsHandler
        val model = model as JaldaNiaProgramUIModel
        // Two levels above the tapped item is the container of all carousels; its Carousel
        // children are visited in order, so each index matches the slot ScrollRestorer later reads
        // for that carousel, and a missing parent yields no entries.
        val list = (view?.parent?.parent as? ViewGroup)?.children?.filter(EpoxyViewFilter)
        // Save the first visible position and its offset for each sibling recycler view
        (list ?: emptySequence()).forEachIndexed { index, it ->
          val recyclerView = it as h
          val manager = recyclerView.layoutManager as? AutoScrollingLinearLayoutManager
          if (manager != null) {
            val position = manager.findFirstVisibleItemPosition()
            val firstView = manager.findViewByPosition(position)
            if (firstView != null) {
              // The offset is the first view's x minus start padding and its left decoration, for
              // example x 40, padding 16 and decoration 8 give 16, which
              // scrollToPositionWithOffset later reapplies.
              val left =
                firstView.x.toInt() - recyclerView.paddingStart - manager.getLeftDecorationWidth(firstView)
              handler.positions.set(index, ScrollPositionConfiguration(position, left))
            }
          }
        }

        handler.currentTitle = model.title
        handler.isScrollPending = false

        val image = view?.findViewById<ImageView>(R.id.program_image)
        val label = view?.findViewById<ImageView>(R.id.program_id_label)
        val title = view?.findViewById<View>(R.id.program_id_title)
        val overlay = view?.findViewById<View>(R.id.gradient_overlay)

        if (label != null && title != null && image != null) {
          // The overlay is hidden only when all three shared views are found.
          overlay?.visibility = View.INVISIBLE
          handler.onBind.invoke(label, title, image, model)
        }
      }

      else -> {
        val intValue = view as CompletedWorkoutStatistics
        val viewModel = owner as WorkoutOverviewViewModel
        val workoutModel = model as Workout
        viewModel.events.dispatch(WorkoutSelectedAction(workoutModel, intValue, viewModel))
      }
    }
    return Unit
  }
}
