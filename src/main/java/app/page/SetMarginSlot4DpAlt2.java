/*
 * Dp callback that rebuilds goalConfiguration with the Dp's float fourth among four floats, then
 * stores a rebuilt outer model in the shared state.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellGoalTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetMarginSlot4DpAlt2 implements Function2 {
  public final MutableState state;

  public SetMarginSlot4DpAlt2(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // The cast happens here, before any state read, so a bad argument throws and leaves the state
    // unchanged.
    Dp dp = (Dp) first;
    state.setValue(
            PerformanceCellsTransitionUIModel.copy(
                            (PerformanceCellsTransitionUIModel) state.getValue(),
                            null,
                            null,
                            PerformanceCellGoalTransitionUIModel.copy(((PerformanceCellsTransitionUIModel) state.getValue()).goalConfiguration, 0f, 0f, 0f, dp.unbox_impl(), 7),
                            3
                    )
    );

    // Returns Kotlin's Unit singleton as the callback's result.
    return Unit.INSTANCE;
  }
}
