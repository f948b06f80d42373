/*
 * Ties the player of a VideoPlayerState to a lifecycle. It pauses on pause and resumes on resume.
 * On destroy it stops, clears playingState and releases the player.
 */
package video.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PlayerLifecycleObserver(private val state: VideoPlayerState) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        with(state.player) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> pause()
                Lifecycle.Event.ON_DESTROY ->  {
                    stop()
                    state.playingState.value = false
                    release()
                }
                // If duration is unknown, the player reports C.TIME_UNSET, a negative value, so
                // this check fails and resuming does not start playback.
                Lifecycle.Event.ON_RESUME -> if (currentPosition < duration) {
                    play()
                }
                else -> {
                    // No action on remaining lifecycle events
                }
            }
        }
    }

}
