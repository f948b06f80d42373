package app.classes.details;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;

/**
 * Combines a text inclusion check with a creator of {@link Player.PositionInfo} instances from
 * bundles.
 */
public final class PlayerInfoStrategy implements TextInclusionStrategy, Bundleable.Creator {
    /** Ends the current replace group, starts a new one with the given key and returns the flag. */
    public static boolean consumeReplaceGroup(Boolean bool, Composer composer, int key) {
        // Unboxing first means a null flag throws before the composer is touched.
        boolean booleanValue = bool.booleanValue();
        // The open replace group must close before a sibling with the given key starts, keeping
        // groups balanced.
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return booleanValue;
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Decoding is left entirely to PositionInfo's own bundle reader.
        return Player.PositionInfo.fromBundle(bundle);
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public final boolean isIncluded(Rect anchor, Rect area) {
        // Anchor and area are passed through in the same order.
        return TextInclusionStrategy.Companion.b(anchor, area);
    }
}
