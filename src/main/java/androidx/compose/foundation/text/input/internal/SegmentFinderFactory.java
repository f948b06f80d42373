/*
 * Creates grapheme-cluster segment finders for text.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public final class SegmentFinderFactory {

    /**
     * The paint is passed with the text so that cluster boundaries follow how the paint shapes it.
     */
    public static GraphemeClusterSegmentFinder createGraphemeClusterFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }
}
