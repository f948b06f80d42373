/*
 * Re-runs one of two composables from a two-argument callback, passing the captured modifier and
 * defaults with the composer it receives; the variant picks LoadingIndicator or Content.
 */
package app.classes.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.callbacks.Function2;
import kotlin.Unit;
import app.widgets.ContentKt;

public final class ModifierComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    @Override // app.callbacks.Function2
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // Computed once for both branches; ORing in 1 sets the force bit of Compose's changed
        // flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Variant 0 shows LoadingIndicator, and any other value falls to Content.
        switch (this.variant) {
            case 0:
                LessonDetailsScreenKt.LoadingIndicator(this.modifier, composer, updateChangedFlags, this.defaults);
                break;
            default:
                ContentKt.Content(this.modifier, composer, updateChangedFlags, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameter order differs from the field order, with changed and defaults before variant
     * and modifier, so callers must follow this signature.
     */
    public ModifierComposable(int changed, int defaults, int variant, Modifier modifier) {
        this.variant = variant;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
