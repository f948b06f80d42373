/*
 * Re-invokes the LessonInfoColumn composable with arguments captured at construction, as a
 * two-argument callback that receives a Composer and an Integer. Each call passes on the four
 * UiText values, the enabled flag, the modifier and the default flags unchanged, and derives fresh
 * changed flags from the stored ones.
 */
package app.agepicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.callbacks.Callback2;
import kotlin.Unit;
import app.ui.text.UiText;

public final class ExpandableContentLambda implements Callback2 {
    public final UiText first;
    public final UiText second;
    public final UiText third;
    public final UiText fourth;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ExpandableContentLambda(UiText first, UiText second,
                                   UiText third, UiText fourth,
                                   boolean enabled, Modifier modifier,
                                   int changedFlags, int defaultFlags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // Bit 0 is ORed in before updateChangedFlags converts the value, so stored changedFlags of
        // 4 reach the conversion as 5.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        LessonInfoRowKt.LessonInfoColumn(this.first,
                this.second, this.third, this.fourth,
                enabled, modifier, composer, updated, defaultFlags);
        return Unit.INSTANCE;
    }
}
