/*
 * Clears any explicit pivot on a render node.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodePivotHelpers {
    public static void resetPivot(RenderNode renderNode) {
        renderNode.resetPivot();
    }
}
