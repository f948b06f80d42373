/*
 * Sets the User-Agent header on URL requests and creates empty trusted-bidding-data builders.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.TrustedBiddingData;
import android.net.http.UrlRequest;

public final class TrustedBiddingBuilderFactory {

    /**
     * Uses the fixed header name "User-Agent"; the value is the caller's.
     */
    public static void addUserAgentHeader(UrlRequest.Builder builder, String userAgent) {
        builder.addHeader("User-Agent", userAgent);
    }

    public static TrustedBiddingData.Builder createBuilder() {
        return new TrustedBiddingData.Builder();
    }
}
