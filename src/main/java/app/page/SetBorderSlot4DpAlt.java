/*
 * Sets a Dp in the shared state's metricConfiguration as its fourth float and replaces the state's
 * model with the copy; it matches SetBorderSlot4Dp.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellMetricTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetBorderSlot4DpAlt implements Function2 {
  public final MutableState state;

  /**
   * Anyone else holding the same MutableState sees each write made by invoke.
   */
  public SetBorderSlot4DpAlt(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Dp dp = (Dp) first;
    // A Dp of 16 gives the metric arguments 0f, 0f, 0f, 16f and 7. getValue is read twice, but
    // both reads come before setValue, so there is one write.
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
