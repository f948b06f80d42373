/*
 * Callback that puts a float into the shared cell-transition state by copying metricConfiguration,
 * then the whole model, and writing the result back with one setValue.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellMetricTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetBorderSlot2Value implements Function2 {
  public final MutableState state;

  public SetBorderSlot2Value(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // A null first argument fails on unboxing with NullPointerException, and a non-Float one fails
    // the cast; the second argument is never read.
    float value = (Float) first;
    // For 4.5f, the metric copy gets 0f, 4.5f, 0f, 0f and 13; the outer copy gets null, that
    // metric, null and 5.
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
