/*
 * Creates an audio focus request builder for the given focus-gain type.
 */
package androidx.compose.ui.graphics;

import android.media.AudioFocusRequest;

public final class AudioFocusBuilders {
    public static AudioFocusRequest.Builder createAudioFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
