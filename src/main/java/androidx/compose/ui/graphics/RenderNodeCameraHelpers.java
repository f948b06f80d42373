/*
 * Sets a render node's camera distance for 3D rotation.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodeCameraHelpers {
    public static void setCameraDistance(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }
}
