/*
 * Creates a render node named "graphicsLayer".
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodeFactory {
    public static RenderNode createGraphicsLayerNode() {
        return new RenderNode("graphicsLayer");
    }
}
