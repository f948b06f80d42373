/*
 * Builds one font variation axis, taking the value before the tag.
 */
package androidx.compose.ui.graphics;

import android.graphics.fonts.FontVariationAxis;

public final class FontVariationHelper {
    public static FontVariationAxis createAxis(float value, String tag) {
        return new FontVariationAxis(tag, value);
    }
}
