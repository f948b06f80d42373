package androidx.compose.ui.graphics;

import android.view.View;

/**
 * Sets a view's focusable mode; the int comes first in the argument list.
 */
public final class ViewFocusHelpers {
    public static void setFocusable(int focusable, View view) {
        view.setFocusable(focusable);
    }
}
