/*
 * Holds the arguments of one of two composables so that the call can be replayed later with a
 * fresh Composer. invoke casts its first argument to Composer, unboxes the second but ignores it,
 * and calls the composable chosen by classId. That composable gets the stored modifier, the stored
 * changed flags with their lowest bit set and passed through updateChangedFlags, and the stored
 * defaults; invoke then returns Unit.
 */
package specialist;

import app.callbacks.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.explore.actions.PaddedColumnKt;

public final class SwitchingContentInvoker implements Function2 {
  public final Modifier $modifier;
  public final int $$default;
  public final int $$changed;
  public final int classId;

  public SwitchingContentInvoker(int changed, int defaults, int classId, Modifier modifier) {
    this.classId = classId;
    this.$modifier = modifier;
    this.$$changed = changed;
    this.$$default = defaults;
  }

  @Override
  public final Object invoke(Object composerArg, Object flagsArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) flagsArg).intValue();
    // classId selects which composable this invoker restarts
    switch (this.classId) {
      // Only 0 picks LoadingIndicator; every other classId falls to the default branch and
      // PaddedColumnContent.
      case 0:
        Modifier modifier = this.$modifier;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaults = this.$$default;
        SpecialistComposablesKt.LoadingIndicator(modifier, composer, changedFlags, defaults);
        break;
      default:
        Modifier modifier2 = this.$modifier;
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaults2 = this.$$default;
        PaddedColumnKt.PaddedColumnContent(modifier2, composer, changedFlags2, defaults2);
        break;
    }
    return Unit.INSTANCE;
  }
}
