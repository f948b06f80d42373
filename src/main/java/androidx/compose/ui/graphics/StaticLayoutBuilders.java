package androidx.compose.ui.graphics;

import android.text.StaticLayout;

/**
 * Sets the justification mode on a static layout builder.
 */
public final class StaticLayoutBuilders {
    public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
