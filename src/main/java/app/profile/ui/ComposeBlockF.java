/*
 * Holds a modifier and two int flag words from construction; each invoke renders
 * SkeletonScreensKt.skeletonListItem with them into the composer given as the first argument and
 * returns Unit.
 */
package app.profile.ui;

import A7.p_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ComposeBlockF implements p_2 {
  public final Modifier modifier;
  public final int changed;
  public final int flags;

  public ComposeBlockF(Modifier modifier, int changed, int flags) {
    this.modifier = modifier;
    this.changed = changed;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // Sets bit 0 of the stored changed flags, then runs them through the Compose runtime's
    // updateChangedFlags before the call.
    int k = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    SkeletonScreensKt.skeletonListItem(this.modifier, (Composer) composer, k, this.flags);
    return Unit.INSTANCE;
  }
}
