/*
 * Callback that puts a Dp's float into the fourth float of a copied goalConfiguration and stores a
 * copied outer cell-transition model in the shared state.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellGoalTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetMarginSlot4Dp implements Function2 {
  public final MutableState state;

  public SetMarginSlot4Dp(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Null passes the Dp cast but fails at unbox_impl, non-Dp input throws ClassCastException, and
    // the second argument is unused.
    Dp dp = (Dp) first;
    // A Dp of 12 gives the goal arguments 0f, 0f, 0f, 12f and 7; the outer copy gets null, null,
    // that goal and 3.
    state.setValue(
            PerformanceCellsTransitionUIModel.copy(
                            (PerformanceCellsTransitionUIModel) state.getValue(),
                            null,
                            null,
                            PerformanceCellGoalTransitionUIModel.copy(((PerformanceCellsTransitionUIModel) state.getValue()).goalConfiguration, 0f, 0f, 0f, dp.unbox_impl(), 7),
                            3
                    )
    );

    return Unit.INSTANCE;
  }
}
