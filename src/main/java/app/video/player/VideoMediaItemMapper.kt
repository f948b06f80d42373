/*
 * Converts a video model into a media3 MediaItem. The model's title, subtitle and artwork become
 * metadata, and a cast MediaInfo for the same URL is attached as the item's tag. The MIME type is
 * derived from the URL's file extension.
 */
package app.video.player

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.media.mime.VideoMimeTypes
import app.media.tag.MediaTag
import com.google.android.gms.cast.MediaInfo
import java.util.Locale
import nl.syrirel.presentation.explore.video.model.VideoUIModel

class VideoMediaItemMapper(
    val mimeTypes: VideoMimeTypes,
) {

    fun toMediaItem(videoUIModel: VideoUIModel): MediaItem = with(videoUIModel) {
        val metadata = createMetadata()
        val mediaTag = createTag()
        createMediaItem(mediaTag, metadata)
    }

    private fun VideoUIModel.createMediaItem(
        mediaTag: MediaTag,
        metadata: MediaMetadata,
    ): MediaItem {
        val builder = MediaItem.Builder()
            .setMediaMetadata(metadata)
            .setUri(url)
            .setTag(mediaTag)
        // The extension is read from the URL text, so a URL ending in .mpd gives mpd. The fallback
        // lookup lowercases it, and the !! throws if the extension is null and Android's lookup
        // also returned null.
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url)
        // Falls back to the app's own table when Android doesn't know the extension.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
            ?: mimeTypes.mimeTypes[fileExtension!!.lowercase(Locale.ROOT)]
        // When neither lookup knows the extension, the MIME type passed here is null.
        val item = builder.setMimeType(mimeType).build()
        return item
    }

    private fun VideoUIModel.createTag(): MediaTag {
        // The cast info always declares a buffered stream, whatever the URL points to.
        val info = MediaInfo.Builder(url)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .build()
        val tagBuilder = MediaTag.MediaTagBuilder(info)
        tagBuilder.setHasMetadata(true)
        val tag = tagBuilder.build()
        return tag
    }

    private fun VideoUIModel.createMetadata(): MediaMetadata {
        val metadata = MediaMetadata.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setArtworkUri(Uri.parse(artworkUrl))
            .build()
        return metadata
    }
}
