/*
 * Holds a context and a media item mapper together and has no behaviour of its own.
 */
package app.video.player

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

@OptIn(UnstableApi::class)
class VideoPlayerDependencies(
    val context: Context,
    val mapper: VideoMediaItemMapper
)
