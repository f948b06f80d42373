/*
 * Lets a URL request run its callbacks on a direct executor.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UrlRequest;

public final class DirectExecutorRequests {

    /**
     * Returns the same builder so calls can be chained.
     */
    public static UrlRequest.Builder allowDirectExecutor(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }
}
