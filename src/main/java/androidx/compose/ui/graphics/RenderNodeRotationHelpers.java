/*
 * Sets a render node's rotation around the X axis.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodeRotationHelpers {
    public static void setRotationX(RenderNode renderNode, float rotationX) {
        renderNode.setRotationX(rotationX);
    }
}
