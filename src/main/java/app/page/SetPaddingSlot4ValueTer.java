/*
 * Float callback that rebuilds chartConfiguration with the value fourth of five floats and stores
 * a rebuilt outer model, matching SetPaddingSlot4Value.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellChartTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetPaddingSlot4ValueTer implements Function2 {
  public final MutableState state;

  public SetPaddingSlot4ValueTer(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Null gives NullPointerException and a non-Float gives ClassCastException, both before the
    // state is touched; the second argument is unused.
    float value = (Float) first;
    // For 0.25f, the chart copy gets 0f, 0f, 0f, 0.25f, 0f and 23, then the outer copy gets chart,
    // null, null and 6.
    state.setValue(
            PerformanceCellsTransitionUIModel.copy(
                            (PerformanceCellsTransitionUIModel) state.getValue(),
                            PerformanceCellChartTransitionUIModel.copy(((PerformanceCellsTransitionUIModel) state.getValue()).chartConfiguration, 0f, 0f, 0f, value, 0f, 23),
                            null,
                            null,
                            6
                    )
    );

    return Unit.INSTANCE;
  }
}
