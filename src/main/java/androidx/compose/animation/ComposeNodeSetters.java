/*
 * Builds a one-segment vector path, and pushes a layout node's measure policy and resolved
 * composition locals through Compose's Updater. The setter for the composite key hash is handed
 * back to the caller rather than applied here.
 */
package androidx.compose.animation;

import app.callbacks.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeNodeSetters {
    /**
     * The path starts at (startX, startY) and adds one segment relative to that point, so (10, 20,
     * 5, -5) ends at (15, 15). The caller can keep appending to the returned builder.
     */
    public static PathBuilder createLinePath(float startX, float startY, float dx, float dy) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(startX, startY);
        pathBuilder.lineToRelative(dx, dy);
        return pathBuilder;
    }

    /**
     * The measure policy goes through composer and the locals through localsComposer. The returned
     * setter is not invoked, so the caller must apply the key hash itself.
     */
    public static Function2 setNodeParams(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(localsComposer, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }
}
