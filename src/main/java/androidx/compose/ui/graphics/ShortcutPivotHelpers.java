/*
 * Attaches persons to a shortcut builder and sets a render node's vertical pivot.
 */
package androidx.compose.ui.graphics;

import android.app.Person;
import android.content.pm.ShortcutInfo;
import android.graphics.RenderNode;

public final class ShortcutPivotHelpers {
    /**
     * The array is handed to the builder as given.
     */
    public static void setPersons(ShortcutInfo.Builder builder, Person[] personArr) {
        builder.setPersons(personArr);
    }

    public static void setPivotY(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }
}
