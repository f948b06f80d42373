/*
 * Thin wrappers over cursor-anchor building and a SegmentFinder cast.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.SegmentFinder;
import android.view.inputmethod.CursorAnchorInfo;

public final class CursorAnchorHelpers {

    /**
     * Appends one visible line rectangle; the builder accumulates one entry per call.
     */
    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    /**
     * An unchecked cast: a non-SegmentFinder argument throws ClassCastException, while null passes
     * through.
     */
    public static SegmentFinder castSegmentFinder(Object obj) {
        return (SegmentFinder) obj;
    }
}
