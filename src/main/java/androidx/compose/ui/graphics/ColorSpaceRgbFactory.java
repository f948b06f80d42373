/*
 * Builds an RGB color space whose transfer functions are Function1 callbacks wrapped as
 * DoubleUnaryOperator adapters.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceRgbFactory {
    public static ColorSpace.Rgb createRgbColorSpace(String name, float[] primaries, float[] whitePoint, OetfAdapter oetfAdapter, EotfAdapter eotfAdapter, float min, float max) {
        // min and max bound every component's range.
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetfAdapter, eotfAdapter, min, max);
    }
}
