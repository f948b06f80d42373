/*
 * Same update as SetPaddingSlot5Dp: a Dp's raw float becomes the fifth chartConfiguration float,
 * and the rebuilt outer model replaces the state's value.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellChartTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetPaddingSlot5DpAlt implements Function2 {
  /**
   * Must hold a PerformanceCellsTransitionUIModel; invoke reads it twice and writes it once.
   */
  public final MutableState state;

  public SetPaddingSlot5DpAlt(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Dp dp = (Dp) first;
    // unbox_impl gives the raw float, so a Dp of 20 arrives as 20f after four 0f, together with
    // 15, and the outer int is 6.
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
