/*
 * Callback that stores a float as the third float of a copied goalConfiguration and writes the
 * copied outer cell-transition model back to the shared state.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellGoalTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetMarginSlot3Value implements Function2 {
  public final MutableState state;

  public SetMarginSlot3Value(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // A null first argument throws NullPointerException on unboxing, other types throw
    // ClassCastException, and the second argument is ignored.
    float value = (Float) first;
    // For 9f, the goal copy gets 0f, 0f, 9f, 0f and 11; the outer copy gets null, null, that goal
    // and 3.
    state.setValue(
            PerformanceCellsTransitionUIModel.copy(
                            (PerformanceCellsTransitionUIModel) state.getValue(),
                            null,
                            null,
                            PerformanceCellGoalTransitionUIModel.copy(((PerformanceCellsTransitionUIModel) state.getValue()).goalConfiguration, 0f, 0f, value, 0f, 11),
                            3
                    )
    );

    return Unit.INSTANCE;
  }
}
