/*
 * Copies an existing audio focus request into a new builder, and marks a view as important for
 * autofill.
 */
package androidx.compose.ui.graphics;

import android.media.AudioFocusRequest;
import android.view.View;

public final class AudioFocusRequestBuilders {
    /**
     * The new builder starts with every setting of the given request.
     */
    public static AudioFocusRequest.Builder copyAudioFocusBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    /**
     * 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
     */
    public static void setImportantForAutofillYes(View view) {
        view.setImportantForAutofill(1);
    }
}
