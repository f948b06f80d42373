/*
 * Same update as SetMarginSlot2Value: the float becomes the second float of a copied
 * goalConfiguration, and a copied outer model replaces the state's value.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellGoalTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetMarginSlot2ValueAlt implements Function2 {
  /**
   * Shared with whoever constructed this callback; each invoke replaces its value once.
   */
  public final MutableState state;

  public SetMarginSlot2ValueAlt(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    float value = (Float) first;
    // The current value is read for both copies before setValue, so 2.25f gives the goal arguments
    // 0f, 2.25f, 0f, 0f and 13, with an outer int of 3.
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
