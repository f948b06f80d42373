package app.media.tag

import com.google.android.gms.cast.MediaInfo

/**
 * Tag of a video's media item: the cast description of the same video, so a cast session can
 * take the item over, and whether the item carries its own metadata.
 */
class MediaTag private constructor(
    val mediaInfo: MediaInfo,
    val hasMetadata: Boolean,
) {
    class MediaTagBuilder(private val mediaInfo: MediaInfo) {
        private var hasMetadata = false

        fun setHasMetadata(hasMetadata: Boolean): MediaTagBuilder = apply { this.hasMetadata = hasMetadata }

        fun build(): MediaTag = MediaTag(mediaInfo, hasMetadata)
    }
}
