/*
 * Callback that writes a float as the third of five floats in a copied chartConfiguration and sets
 * a copied outer model on the shared state.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellChartTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetPaddingSlot3Value implements Function2 {
  public final MutableState state;

  public SetPaddingSlot3Value(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Null makes unboxing throw NullPointerException, a non-Float throws ClassCastException, and
    // the second argument is never used.
    float value = (Float) first;
    // For 5f, the chart copy gets 0f, 0f, 5f, 0f, 0f and 27; the outer arguments are chart, null,
    // null and 6.
    state.setValue(
            PerformanceCellsTransitionUIModel.copy(
                            (PerformanceCellsTransitionUIModel) state.getValue(),
                            PerformanceCellChartTransitionUIModel.copy(((PerformanceCellsTransitionUIModel) state.getValue()).chartConfiguration, 0f, 0f, value, 0f, 0f, 27),
                            null,
                            null,
                            6
                    )
    );

    return Unit.INSTANCE;
  }
}
