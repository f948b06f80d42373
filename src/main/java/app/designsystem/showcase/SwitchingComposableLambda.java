/*
 * Serves as one restart callback for two composables, chosen by the variant field. Variant 0
 * replays PaletteComponents.PaletteScreen, and every other value replays
 * LessonListKt.EmptyLessonsMessage. Both branches pass the same captured modifier and flag words,
 * with bit 0 of the changed flags forced on.
 */
package app.designsystem.showcase;

import A7.p_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.lesson.ui.LessonListKt;
import kotlin.Unit;

public final class SwitchingComposableLambda implements p_2 {
  public final int changedFlags;

  public final int defaultFlags;
  public final int variant;

  public final Modifier modifier;

  public SwitchingComposableLambda(int changedFlags, int defaultFlags, int variant, Modifier modifier) {
    this.variant = variant;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The variant is fixed at construction, so one instance always takes the same branch. For
    // example, variant 3 falls to the default branch.
    switch (this.variant) {
      case 0:
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PaletteComponents.PaletteScreen(this.modifier, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
      // Any nonzero variant, including negative values, lands here and renders the empty-lessons
      // message.
      default:
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // As in case 0, the forced bit is set on the captured flags.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LessonListKt.EmptyLessonsMessage(this.modifier, composer2, updateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
  }
}
