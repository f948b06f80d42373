/*
 * Reads an integer format key with a fallback, and turns off clipping on a render node.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class MediaFormatRenderHelpers {
    /**
     * Returns 0 when the key is absent, so 0 cannot be told apart from a missing key.
     */
    public static int getIntegerOrZero(MediaFormat mediaFormat, String key) {
        return mediaFormat.getInteger(key, 0);
    }

    /**
     * With clipping off, content may draw outside the node's bounds.
     */
    public static void disableClipToBounds(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }
}
