/*
 * Index 1 is the second component in the color's own color space.
 */
package androidx.compose.ui.graphics;

public final class ColorGreenHelpers {
    public static float getSecondComponent(android.graphics.Color color) {
        return color.getComponent(1);
    }
}
