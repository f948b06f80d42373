/*
 * Callback that stores a float in the shared state as the second float of a copied
 * chartConfiguration, followed by a copied outer cell-transition model.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellChartTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetPaddingSlot2ValueBis implements Function2 {
  public final MutableState state;

  public SetPaddingSlot2ValueBis(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // The cast comes before any state access, so bad input throws without changing the state.
    float value = (Float) first;
    state.setValue(
            PerformanceCellsTransitionUIModel.copy(
                            (PerformanceCellsTransitionUIModel) state.getValue(),
                            PerformanceCellChartTransitionUIModel.copy(((PerformanceCellsTransitionUIModel) state.getValue()).chartConfiguration, 0f, value, 0f, 0f, 0f, 29),
                            null,
                            null,
                            6
                    )
    );

    // Gives callers Kotlin's Unit singleton rather than null.
    return Unit.INSTANCE;
  }
}
