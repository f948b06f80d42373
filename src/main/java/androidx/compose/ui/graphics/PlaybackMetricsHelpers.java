/*
 * Sets the DRM type on a playback metrics builder.
 */
package androidx.compose.ui.graphics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelpers {
    /**
     * drmType is passed through unchecked.
     */
    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }
}
