/*
 * Places a float as the first float argument of a copied goalConfiguration and writes a copied
 * outer model to the shared state, like SetMarginSlot1Value.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellGoalTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetMarginSlot1ValueAlt implements Function2 {
  /**
   * Expected to hold a PerformanceCellsTransitionUIModel; a null value fails when
   * goalConfiguration is accessed.
   */
  public final MutableState state;

  public SetMarginSlot1ValueAlt(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    float value = (Float) first;
    // For example, 1.5f gives the goal arguments 1.5f, 0f, 0f, 0f and 14, then the outer arguments
    // null, null, that goal and 3.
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
