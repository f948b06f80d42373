/*
 * Holds a static method with an empty body and an autofill-callback cast.
 */
package androidx.compose.ui.graphics;

import android.view.autofill.AutofillManager;

public final class AutofillCallbackHelpers {

    public static void noOp() {
    }

    /**
     * A non-callback argument throws ClassCastException.
     */
    public static AutofillManager.AutofillCallback castAutofillCallback(Object obj) {
        return (AutofillManager.AutofillCallback) obj;
    }
}
