/*
 * Re-runs the ScrollingSpacers composable from a two-argument callback, using the composer it is
 * handed and the flags captured at construction.
 */
package app.backdrop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.callbacks.Function2;
import kotlin.Unit;

public final class ScheduleRenderer implements Function2 {
    public final int changed;

    public ScheduleRenderer(int changed) {
        this.changed = changed;
    }

    @Override // app.callbacks.Function2
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // ORing in 1 sets the lowest, force bit of Compose's changed flags, so the call is not
        // skipped; the second argument is only checked to be an Integer.
        BackdropKt.ScrollingSpacers(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
