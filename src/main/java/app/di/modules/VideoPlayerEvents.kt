/*
 * Listener for player view events: playback ending and a request to leave.
 */
package app.di.modules

import app.awards.Listener

interface VideoPlayerEvents : Listener {
    fun onPlaybackEnded()
    fun onLeaveRequested()
}
