/*
 * Creates empty leave-custom-audience request builders and attaches an upload body to URL
 * requests.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public final class LeaveAudienceBuilderFactory {

    public static LeaveCustomAudienceRequest.Builder createBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    /**
     * The provider's read callbacks are dispatched on the given executor, so it must be supplied
     * together with the provider.
     */
    public static void setUploadBody(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }
}
