/*
 * Gives up a previously requested audio focus through the AudioManager.
 */
package androidx.compose.ui.graphics;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusHelpers {
    public static void abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
