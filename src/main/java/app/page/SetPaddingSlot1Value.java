/*
 * Callback that stores a float as the first of five floats in a copied chartConfiguration and
 * writes a copied outer cell-transition model to the shared state.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellChartTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetPaddingSlot1Value implements Function2 {
  public final MutableState state;

  public SetPaddingSlot1Value(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Null or non-Float input throws here, and the second argument is not read.
    float value = (Float) first;
    // For 10f, the chart copy gets 10f, 0f, 0f, 0f, 0f and 30; the outer copy gets that chart,
    // null, null and 6.
    state.setValue(
            PerformanceCellsTransitionUIModel.copy(
                            (PerformanceCellsTransitionUIModel) state.getValue(),
                            PerformanceCellChartTransitionUIModel.copy(((PerformanceCellsTransitionUIModel) state.getValue()).chartConfiguration, value, 0f, 0f, 0f, 0f, 30),
                            null,
                            null,
                            6
                    )
    );

    return Unit.INSTANCE;
  }
}
