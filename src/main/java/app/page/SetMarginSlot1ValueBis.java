/*
 * Float callback that rebuilds goalConfiguration with the value first among four floats, then
 * rebuilds the outer cell-transition model and stores it.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellGoalTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetMarginSlot1ValueBis implements Function2 {
  public final MutableState state;

  public SetMarginSlot1ValueBis(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // The Float cast and unboxing both happen here, so bad input fails before the state is read or
    // changed.
    float value = (Float) first;
    state.setValue(
            PerformanceCellsTransitionUIModel.copy(
                            (PerformanceCellsTransitionUIModel) state.getValue(),
                            null,
                            null,
                            PerformanceCellGoalTransitionUIModel.copy(((PerformanceCellsTransitionUIModel) state.getValue()).goalConfiguration, value, 0f, 0f, 0f, 14),
                            3
                    )
    );

    // Unit.INSTANCE is Kotlin's no-result value, returned after the single setValue.
    return Unit.INSTANCE;
  }
}
