/*
 * Index 0 is the first component in the color's own color space.
 */
package androidx.compose.ui.graphics;

public final class ColorRedHelpers {
    public static float getFirstComponent(android.graphics.Color color) {
        return color.getComponent(0);
    }
}
