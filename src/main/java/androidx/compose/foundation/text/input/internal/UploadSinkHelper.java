/*
 * Reports a finished upload read to the data sink.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UploadDataSink;

public final class UploadSinkHelper {

    /**
     * The false argument is the final-chunk flag, so the sink expects more data after this read.
     */
    public static void signalReadNotSucceeded(UploadDataSink uploadDataSink) {
        uploadDataSink.onReadSucceeded(false);
    }
}
