/*
 * Callback that writes a float into the shared cell-transition state through a copied
 * goalConfiguration, where it is the second float, and a copied outer model.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellGoalTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetMarginSlot2Value implements Function2 {
  public final MutableState state;

  public SetMarginSlot2Value(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Null or non-Float input throws here and leaves the state untouched; the second argument is
    // not used.
    float value = (Float) first;
    // For 6f, the goal copy gets 0f, 6f, 0f, 0f and 13, and the outer copy gets null, null, that
    // goal and 3.
    state.setValue(
            PerformanceCellsTransitionUIModel.copy(
                            (PerformanceCellsTransitionUIModel) state.getValue(),
                            null,
                            null,
                            PerformanceCellGoalTransitionUIModel.copy(((PerformanceCellsTransitionUIModel) state.getValue()).goalConfiguration, 0f, value, 0f, 0f, 13),
                            3
                    )
    );

    return Unit.INSTANCE;
  }
}
