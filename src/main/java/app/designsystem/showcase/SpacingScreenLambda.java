/*
 * Lets Compose recompose SpacingScreen on demand by keeping the exact modifier, changed flags and
 * default flags of the first call. Each invoke casts the first argument to a Composer, ignores the
 * integer, and returns Unit.
 */
package app.designsystem.showcase;

import A7.p_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class SpacingScreenLambda implements p_2 {
  public final int changedFlags;

  public final int defaultFlags;

  public final Modifier modifier;

  public SpacingScreenLambda(Modifier modifier, int changedFlags, int defaultFlags) {
    this.modifier = modifier;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // Forcing bit 0 on the stored flags ensures the repeated call counts as forced.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    SpacingComponentsKt.SpacingScreen(this.modifier, composer, updateChangedFlags, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
