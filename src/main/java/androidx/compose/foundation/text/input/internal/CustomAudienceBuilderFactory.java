/*
 * Creates empty CustomAudience builders and sets the HTTP method on URL requests.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.CustomAudience;
import android.net.http.UrlRequest;

public final class CustomAudienceBuilderFactory {

    /**
     * The method string is passed to the builder unchanged.
     */
    public static void applyHttpMethod(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }

    public static CustomAudience.Builder createBuilder() {
        return new CustomAudience.Builder();
    }
}
