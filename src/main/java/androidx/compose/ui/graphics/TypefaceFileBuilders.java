/*
 * Starts a typeface builder that loads a font from a file.
 */
package androidx.compose.ui.graphics;

import android.graphics.Typeface;

import java.io.File;

public final class TypefaceFileBuilders {
    public static Typeface.Builder createFileTypefaceBuilder(File file) {
        return new Typeface.Builder(file);
    }
}
