/*
 * Packs one of two composable calls into one object. Each public constructor fixes kind to 0,
 * supplying a day callback and selector state, or to 1, supplying content and a measure block, and
 * leaves the other pair null. invoke branches on kind and calls the matching composable.
 */
package app.ui.schedule

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.schedule.model.ScheduleDayUIModel
import app.ui.image.subcomposeMeasured

class DaySelectorComposable private constructor(
  val kind: Int,
  val modifier: Modifier,
  val onDay: ((ScheduleDayUIModel) -> Unit)?,
  val state: SelectorState?,
  val content: ((Constraints, IntrinsicMeasurable?) -> MeasureResult)?,
  val measureBlock: ((SubcomposeMeasureScope, Placeable?, Constraints, (Placeable.PlacementScope.() -> Unit)?) -> MeasureResult)?
) {
  constructor(onDay: (ScheduleDayUIModel) -> Unit, state: SelectorState, modifier: Modifier) :
    this(0, modifier, onDay, state, null, null)

  constructor(
    modifier: Modifier,
    content: ((Constraints, IntrinsicMeasurable?) -> MeasureResult)?,
    measureBlock: (SubcomposeMeasureScope, Placeable?, Constraints, (Placeable.PlacementScope.() -> Unit)?) -> MeasureResult
  ) : this(1, modifier, null, null, content, measureBlock)

  @Composable
  operator fun invoke() {
    when(kind) {
      // The !! assertions hold because the kind 0 constructor always supplies onDay and state. For
      // kind 1, content may stay null and only measureBlock is asserted.
      0 -> DaySizedRow(onDay!!, state!!, modifier)
      else -> subcomposeMeasured(modifier, content, measureBlock!!)
    }
  }
}
