/*
 * Callback that stores a Dp into the shared cell-transition state as the fourth float of a copied
 * metricConfiguration, then writes back a copied outer model.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellMetricTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetBorderSlot4Dp implements Function2 {
  public final MutableState state;

  public SetBorderSlot4Dp(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Only a Dp is accepted. Null passes the cast but makes unbox_impl throw NullPointerException,
    // and the second argument is never used.
    Dp dp = (Dp) first;
    // unbox_impl yields the raw float, so a Dp of 8 arrives as 8f after three 0f, together with 7;
    // the outer copy takes 5.
    state.setValue(
            PerformanceCellsTransitionUIModel.copy(
                            (PerformanceCellsTransitionUIModel) state.getValue(),
                            null,
                            PerformanceCellMetricTransitionUIModel.copy(((PerformanceCellsTransitionUIModel) state.getValue()).metricConfiguration, 0f, 0f, 0f, dp.unbox_impl(), 7),
                            null,
                            5
                    )
    );

    return Unit.INSTANCE;
  }
}
