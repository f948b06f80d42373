/*
 * Float callback that rebuilds goalConfiguration with the value third of four floats and stores a
 * rebuilt outer model, matching SetMarginSlot3Value.
 */
package app.page;

import androidx.compose.runtime.MutableState;
import app.callbacks.Function2;
import kotlin.Unit;
import performance.cell.PerformanceCellGoalTransitionUIModel;
import performance.cell.PerformanceCellsTransitionUIModel;

public final class SetMarginSlot3ValueAlt implements Function2 {
  /**
   * Its value must be a PerformanceCellsTransitionUIModel, because invoke casts it twice.
   */
  public final MutableState state;

  public SetMarginSlot3ValueAlt(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    float value = (Float) first;
    // For example, 0.5f yields the goal arguments 0f, 0f, 0.5f, 0f and 11, and the outer arguments
    // null, null, that goal and 3, in one setValue.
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
