/*
 * Writes a float into the shared cell-transition state by placing it in the metric sub-model and
 * storing a fresh outer model; it behaves exactly like SetBorderSlot2Value.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellMetricTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetBorderSlot2ValueAlt implements Function2 {
  /**
   * Must hold a PerformanceCellsTransitionUIModel, or the casts in invoke throw
   * ClassCastException.
   */
  public final MutableState state;

  public SetBorderSlot2ValueAlt(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    float value = (Float) first;
    // Both getValue reads run before setValue. A value of 2f becomes the metric copy's second
    // float, beside three 0f and 13, and the outer copy receives 5.
    state.setValue(
            PerformanceCellsTransitionUIModel.copy(
                            (PerformanceCellsTransitionUIModel) state.getValue(),
                            null,
                            PerformanceCellMetricTransitionUIModel.copy(((PerformanceCellsTransitionUIModel) state.getValue()).metricConfiguration, 0f, value, 0f, 0f, 13),
                            null,
                            5
                    )
    );

    return Unit.INSTANCE;
  }
}
