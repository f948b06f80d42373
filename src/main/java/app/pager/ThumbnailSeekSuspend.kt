/*
 * Rejects a negative index or one past the media list, then pauses, seeks to that item's start,
 * clears playingState so the thumbnail shows, and sets playWhenReady.
 */
package app.pager

import video.player.VideoPlayerState

internal fun ThumbnailSeekSuspend(
    videoPlayerState: VideoPlayerState,
    it: Int,
) {
    it.let {
        require(it >= 0) { "Index can not be < 0!" }
        if (it > videoPlayerState.mediaSources.lastIndex) {
            throw IndexOutOfBoundsException("index = $it, lastIndex = ${videoPlayerState.mediaSources.lastIndex}")
        }
    }

    val player = videoPlayerState.player
    player.pause()
    player.seekTo(it, 0L)
    videoPlayerState.playingState.value = false
    player.playWhenReady = true
}
