package androidx.compose.ui.graphics;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.media.MediaFormat;
import android.view.WindowInsets;

/**
 * Miscellaneous single-call setters for shortcuts, render nodes and window insets, plus a
 * frame-rate read from a media format.
 */
public final class ShortcutRenderInsetHelpers {
    /**
     * Returns -1.0f when "frame-rate" is absent, so any negative result means unknown.
     */
    public static float getFrameRate(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }

    /**
     * Ties the shortcut to the given locus.
     */
    public static void setLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    /**
     * Moves the render node horizontally without changing its layout bounds.
     */
    public static void setTranslationX(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }

    /**
     * Sets the insets reported as stable on the builder.
     */
    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
