/*
 * Called with a ready SurfaceTexture, it creates a media player on it and hands preparation to
 * AwardsIntroPlayer, which animates and plays.
 */
package app.awards.recent

import android.graphics.SurfaceTexture
import app.logging.Logger
import app.ui.util.hide
import app.video.MediaPlayerFactory
import nl.syrirel.app.awards.recent.LanvoVikActivity

/**
 * Starts the intro video on the given surface; if that fails, shows the screen without it.
 */
class SurfaceTextureHandler(val activity: LanvoVikActivity, val showTabs: Boolean) :
    (SurfaceTexture, Int, Int) -> Unit {

    override fun invoke(surface: SurfaceTexture, width: Int, height: Int) {
        try {
            val applicationContext = activity.applicationContext
            MediaPlayerFactory.create(surface, applicationContext).setOnPreparedListener(
                AwardsIntroPlayer(activity, showTabs)
            )
        } catch (e: Exception) {
            // On failure the views jump to the end state of the intro animation, with the logo
            // hidden and tabs shown only if requested.
            activity.binding?.apply {
                imageView.hide()
                contentView.alpha = 1f
                viewPager.alpha = 1f
                if (showTabs) tabLayout.alpha = 1f
                imageButton.alpha = 1f
            }

            // Reported only after the screen is usable.
            Logger.reportException(e)
        }
    }
}
