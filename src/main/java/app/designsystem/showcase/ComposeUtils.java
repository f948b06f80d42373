package app.designsystem.showcase;

import androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.media3.common.util.Log;

import app.theme2.ThemeAccessors;
import app.theme2.Tokens;

public final class ComposeUtils {

    /**
     * Resets cached X position and returns the text length.
     */
    public static int resetCachedXAndLength(TextFieldPreparedSelection current,
                                            TextFieldPreparedSelection other) {
        // Reset the cached X position.
        current.textPreparedSelectionState.resetCachedX();
        // The length comes from other, not current, so the two may differ.
        return other.text.length();
    }

    /**
     * Starts a replace group and returns the theme tokens.
     */
    public static Tokens startGroupAndCompose(Number value,
                                              Composer composer,
                                              int groupId,
                                              Composer composerForColors) {
        // Only checks that value is non-null; its number is unused.
        value.intValue();
        // The group opened here stays open; the caller must end it on composer.
        composer.startReplaceGroup(groupId);
        // Colors are read through composerForColors, which need not be composer.
        return ThemeAccessors.ColorAccessors.getColors(composerForColors);
    }

    /**
     * Draws a line and a relative vertical line, then closes the path.
     */
    public static void closeWithVerticalLine(PathBuilder builder,
                                             float x,
                                             float y,
                                             float dy) {
        // Example: x=2, y=3, dy=4 ends the line at (2, 7) before closing.
        builder.lineTo(x, y);
        builder.verticalLineToRelative(dy);
        builder.close();
    }

    /**
     * Logs a warning message with a prefixed text to the provided tag.
     */
    public static void logWarning(String prefix, String message, String tag) {
        // A null prefix throws here, because StringBuilder rejects a null initial string.
        Log.w(tag, new StringBuilder(prefix).append(message).toString());
    }
}
