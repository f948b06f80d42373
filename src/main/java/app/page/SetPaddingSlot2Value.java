/*
 * Float callback that places the value second among five floats of a copied chartConfiguration,
 * then stores a copied outer model in the shared state.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellChartTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetPaddingSlot2Value implements Function2 {
  public final MutableState state;

  public SetPaddingSlot2Value(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Unboxing fails with NullPointerException on null and the cast with ClassCastException on
    // other types; the second argument is ignored.
    float value = (Float) first;
    // For 4f, the chart copy gets 0f, 4f, 0f, 0f, 0f and 29, and the outer copy gets chart, null,
    // null and 6.
    state.setValue(
            PerformanceCellsTransitionUIModel.copy(
                            (PerformanceCellsTransitionUIModel) state.getValue(),
                            PerformanceCellChartTransitionUIModel.copy(((PerformanceCellsTransitionUIModel) state.getValue()).chartConfiguration, 0f, value, 0f, 0f, 0f, 29),
                            null,
                            null,
                            6
                    )
    );

    return Unit.INSTANCE;
  }
}
