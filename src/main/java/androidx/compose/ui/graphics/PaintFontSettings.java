/*
 * Applies a font variation settings string to a Paint.
 */
package androidx.compose.ui.graphics;

public final class PaintFontSettings {
    public static void setFontVariationSettings(android.graphics.Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }
}
