package app.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import nl.syrirel.R

/**
 * Builds the player of the awards intro video: it draws on the given surface and is prepared
 * asynchronously, so callers set their OnPreparedListener on the returned player.
 */
object MediaPlayerFactory {

    fun create(surfaceTexture: SurfaceTexture, context: Context): MediaPlayer =
        MediaPlayer().apply {
            setSurface(Surface(surfaceTexture))
            setDataSource(context, Uri.parse("android.resource://${context.packageName}/${R.raw.awards_intro}"))
            prepareAsync()
        }
}
