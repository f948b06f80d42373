/*
 * Starts a typeface builder that loads a font from app assets.
 */
package androidx.compose.ui.graphics;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public final class TypefaceAssetBuilders {
    /**
     * The path is relative to the asset manager's root.
     */
    public static Typeface.Builder createAssetTypefaceBuilder(AssetManager assetManager, String path) {
        return new Typeface.Builder(assetManager, path);
    }
}
