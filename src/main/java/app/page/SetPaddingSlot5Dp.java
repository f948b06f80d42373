/*
 * Callback that stores a Dp's float as the fifth float of a copied chartConfiguration and writes a
 * copied outer cell-transition model to the shared state.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellChartTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetPaddingSlot5Dp implements Function2 {
  public final MutableState state;

  public SetPaddingSlot5Dp(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // A non-Dp throws ClassCastException, and null passes the cast but fails at unbox_impl; the
    // second argument is ignored.
    Dp dp = (Dp) first;
    // A Dp of 4 gives the chart arguments 0f, 0f, 0f, 0f, 4f and 15; the outer copy gets chart,
    // null, null and 6.
    state.setValue(
            PerformanceCellsTransitionUIModel.copy(
                            (PerformanceCellsTransitionUIModel) state.getValue(),
                            PerformanceCellChartTransitionUIModel.copy(((PerformanceCellsTransitionUIModel) state.getValue()).chartConfiguration, 0f, 0f, 0f, 0f, dp.unbox_impl(), 15),
                            null,
                            null,
                            6
                    )
    );

    return Unit.INSTANCE;
  }
}
