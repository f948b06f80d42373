/*
 * Adds a Range header to a URL request.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UrlRequest;

public final class RangeHeaderHelper {

    /**
     * The range string is sent as given and is not validated here.
     */
    public static void addRangeHeader(UrlRequest.Builder builder, String range) {
        builder.addHeader("Range", range);
    }
}
