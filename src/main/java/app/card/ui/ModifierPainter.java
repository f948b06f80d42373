/*
 * Re-runs the InfoCard composable from a two-argument callback, passing the captured modifier and
 * defaults together with the composer the callback receives.
 */
package app.card.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.callbacks.Function2;
import kotlin.Unit;

public final class ModifierPainter implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ModifierPainter(Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // app.callbacks.Function2
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // ORing in 1 sets the force bit of Compose's changed flags so the call is not skipped; the
        // flags come from the stored field, and the callback's second argument is only checked to
        // be an Integer.
        MembershipScreenKt.InfoCard(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
