/*
 * Holds the state and callbacks shared by the program carousels: the tapped title, a
 * pending-scroll flag, the lifecycle scope for delayed auto-scrolls, and one saved scroll position
 * per carousel. ProgramViewBinder writes the positions and title when a program is tapped.
 * ScrollRestorer reads a position back when a carousel is bound again, then triggers onUpdate and
 * starts auto-scrolling through scope. The companion applies one of three spacing presets to a
 * carousel.
 */
package jaldania

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.transition.Transition
import com.airbnb.epoxy.EpoxyRecyclerView
import app.callbacks.NullaryFunction
import app.ui5.CarouselSpacing
import nl.syrirel.app.R
import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel
import app.ui.model.ScrollPositionConfiguration
import app.ui5.RecyclerViewExtensions
import app.ui5.setDefaultBackground
import app.ui5.setMarginsFromDimens

@StabilityInferred(parameters = 0)
class JaldaNiaProgramsHandler constructor(
  val onBind: (View, View, View, JaldaNiaProgramUIModel) -> Unit,
  val onAutoScroll: () -> Unit,
  val onUpdate: () -> Unit,
  val onSeeAllClicked: NullaryFunction<Unit>,
) {

  var transition: Transition? = null
  var isScrollPending: Boolean? = null
  var scope: LifecycleCoroutineScope? = null
  var currentTitle: String? = null
  /**
   * Two slots, one per carousel in the order they appear under their shared parent; each starts at
   * item 0 with zero offset, so a carousel with nothing saved restores to its start.
   */
  val positions = arrayListOf(
    ScrollPositionConfiguration(0, 0),
    ScrollPositionConfiguration(0, 0)
  )

  /**
   * A tapped program: remembers its title and hands its label, title and image, the shared
   * elements of the details screen, on to [onBind].
   */
  fun onProgramClicked(view: View, program: JaldaNiaProgramUIModel) {
    currentTitle = program.title
    isScrollPending = false
    val label = view.findViewById<View>(R.id.program_id_label)
    val title = view.findViewById<View>(R.id.program_id_title)
    val image = view.findViewById<View>(R.id.program_image)
    // findViewById returns null when the tapped view lacks one of these ids, and onBind is then
    // skipped.
    if (label != null && title != null && image != null) onBind(label, title, image, program)
  }

  companion object {
    val STARTING_CONSTRAINTS = CarouselSpacing(2131166204, 2131166198, 2131166190)
    val CENTER_CONSTRAINTS = CarouselSpacing(2131166198, 2131166204, 2131166187)
    val ENDING_CONSTRAINTS = CarouselSpacing(2131166204, 2131166198, 2131166187)

    fun applyConstraints(recyclerView: EpoxyRecyclerView?, constraints: CarouselSpacing) {
      // A null recyclerView makes this a no-op; earlier decorations and padding are cleared before
      // spacing and margins are set, so binding the same carousel again starts from the same
      // state.
      recyclerView?.run {
        RecyclerViewExtensions.removeItemDecorations(this)
        RecyclerViewExtensions.resetPadding(this)
        setDefaultBackground()
        RecyclerViewExtensions.applySpacing(this, constraints.itemSpacing)
        setMarginsFromDimens(
          constraints.horizontal,
          constraints.vertical,
          constraints.horizontal,
          constraints.vertical
        )
      }
    }
  }
}
