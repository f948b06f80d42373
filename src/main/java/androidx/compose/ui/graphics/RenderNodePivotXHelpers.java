/*
 * Sets a render node's horizontal pivot.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodePivotXHelpers {
    public static void setPivotX(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }
}
