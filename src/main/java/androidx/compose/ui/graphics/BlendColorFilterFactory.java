/*
 * Creates a color filter that blends one packed color using the given blend mode.
 */
package androidx.compose.ui.graphics;

public final class BlendColorFilterFactory {
    public static android.graphics.BlendModeColorFilter createBlendColorFilter(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }
}
