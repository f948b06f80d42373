/*
 * Listens for invalidated track selections and forwards them to a static DownloadHelper call. It
 * also holds static helpers for text-style hash folding, closed absolute paths and canvas restore
 * with resize.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.TextStyle;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import java.util.List;

public final class TrackInvalidationListener implements TrackSelector.InvalidationListener {

    /**
     * Same fold as the float variant, using textStyle.hashCode(). For a style hash of 5, hash 2
     * and multiplier 3, the result is (5 + 2) * 3 = 21.
     */
    public static int combineTextStyleHash(int hash, int multiplier, androidx.compose.ui.text.TextStyle textStyle) {
        return (textStyle.hashCode() + hash) * multiplier;
    }

    /**
     * Both points are absolute coordinates; close() then draws back to the subpath start.
     */
    public static List closedAbsolutePath(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.lineTo(x1, y1);
        pathBuilder.lineTo(x2, y2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The canvas is restored before the packed size is set, so the size change applies after the
     * saved state is popped.
     */
    public static void restoreCanvasAndSetSize(DrawContext drawContext, long size) {
        drawContext.getCanvas().restore();
        drawContext.setSize_uvyYCjk(size);
    }

    /**
     * Does nothing but make the static DownloadHelper call and keeps no state of its own.
     */
    @Override
    public void onTrackSelectionsInvalidated() {
        DownloadHelper.b();
    }
}
