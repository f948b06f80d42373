/*
 * Callback that stores a float in the shared cell-transition state by copying goalConfiguration,
 * then copying the whole model and setting it as the new value.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellGoalTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetMarginSlot1Value implements Function2 {
  public final MutableState state;

  public SetMarginSlot1Value(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Unboxing throws NullPointerException on null, a non-Float throws ClassCastException, and the
    // second argument goes unread.
    float value = (Float) first;
    // For 3f, the goal copy gets 3f, 0f, 0f, 0f and 14; the outer copy gets null, null, that goal
    // and 3.
    state.setValue(
            PerformanceCellsTransitionUIModel.copy(
                            (PerformanceCellsTransitionUIModel) state.getValue(),
                            null,
                            null,
                            PerformanceCellGoalTransitionUIModel.copy(((PerformanceCellsTransitionUIModel) state.getValue()).goalConfiguration, value, 0f, 0f, 0f, 14),
                            3
                    )
    );

    return Unit.INSTANCE;
  }
}
