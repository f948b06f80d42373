package jaldania

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.transition.Transition
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.h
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
) {

  var transition: Transition? = null
  /**
   * ScrollRestorer sets this true and the binder clears it to false.
   */
  var isScrollPending: Boolean? = null
  var scope: LifecycleCoroutineScope? = null
  var currentTitle: String? = null
  /**
   * One saved position and offset per row, indexed by sibling order and ScrollRestorer position.
   * Each starts at item 0 with no offset.
   */
  val positions = arrayListOf(
    ScrollPositionConfiguration(0, 0),
    ScrollPositionConfiguration(0, 0)
  )

  companion object {
    val STARTING_CONSTRAINTS = h.b_2(2131166204, 2131166198, 2131166190)
    val CENTER_CONSTRAINTS = h.b_2(2131166198, 2131166204, 2131166187)
    val ENDING_CONSTRAINTS = h.b_2(2131166204, 2131166198, 2131166187)

    // Clears decorations and padding first so a recycled view keeps nothing from earlier
    // constraints.
    fun applyConstraints(recyclerView: EpoxyRecyclerView?, constraints: h.b_2) {
      recyclerView?.run {
        RecyclerViewExtensions.removeItemDecorations(this)
        RecyclerViewExtensions.resetPadding(this)
        setDefaultBackground()
        RecyclerViewExtensions.applySpacing(this, constraints.e)
        // Margins are passed in b, a, d, c order, not field order.
        setMarginsFromDimens(
          constraints.b,
          constraints.a,
          constraints.d,
          constraints.c
        )
      }
    }
  }
}
