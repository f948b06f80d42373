/*
 * Captures InstructorRow's modifier and flag masks so Compose can replay the same call later;
 * invoke takes the Composer as its first argument and only unboxes the second.
 */
package app.lesson3;

import A7.p_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

/** Restarts InstructorRow when its recompose scope is invalidated. */
public final class AltContentLambda implements p_2 {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public AltContentLambda(Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // ORing 1 into changed before updateChangedFlags gives the replayed call its restart
        // flags, while defaults is passed through unchanged.
        LessonSectionsKt.InstructorRow(this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
