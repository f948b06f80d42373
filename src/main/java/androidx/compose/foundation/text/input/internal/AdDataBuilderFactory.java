/*
 * Returns a new, empty AdData builder for the caller to fill in.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.common.AdData;

public final class AdDataBuilderFactory {

    public static AdData.Builder createBuilder() {
        return new AdData.Builder();
    }
}
