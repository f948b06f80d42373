/*
 * Writes a Dp into the shared state as the fourth float of a copied goalConfiguration, then sets a
 * copied outer model; it is identical to SetMarginSlot4Dp.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellGoalTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetMarginSlot4DpAlt implements Function2 {
  public final MutableState state;

  /**
   * Holds the caller's MutableState; invoke reads it twice and writes it once.
   */
  public SetMarginSlot4DpAlt(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Dp dp = (Dp) first;
    // unbox_impl gives the Dp's raw float, so a Dp of 24 arrives as 24f after three 0f, together
    // with 7, and the outer copy takes 3.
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
