/*
 * Starts a typeface builder that reads a font from an open file descriptor.
 */
package androidx.compose.ui.graphics;

import android.graphics.Typeface;

import java.io.FileDescriptor;

public final class TypefaceDescriptorBuilders {
    public static Typeface.Builder createDescriptorTypefaceBuilder(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }
}
