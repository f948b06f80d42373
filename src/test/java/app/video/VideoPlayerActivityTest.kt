package app.video

import android.content.Intent
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.navigation.NavDirections
import androidx.test.core.app.ApplicationProvider
import app.explore.ui.VideoPlayerDirections
import nl.syrirel.R
import nl.syrirel.app.generic.exoplayer.VideoPlayerActivity
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.presentation.explore.video.model.VideoUIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Playing a workout video: the player opens with the video the explore screens pass on. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {

    @Test
    fun playsTheVideoOpenedFromExplore() {
        val video = BraviVel(
            id = "video-3", name = "Core blast", category = "Strength", subCategory = "Core", duration = 20,
            imageUrl = "", videoUrl = "file:///dev/null", proficiencies = emptyList(), isFavorite = false,
            favoriteDate = null, completedAt = null, completedCount = null, language = "en",
        )
        // As the explore screens navigate to the player: the directions' arguments become the extras.
        val directions: NavDirections = VideoPlayerDirections(VideoUIModel(video))
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoPlayerActivity::class.java)
            .putExtras(directions.arguments)

        Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).use { controller ->
            val activity = controller.setup().get()
            assertEquals("Core blast", activity.findViewById<TextView>(R.id.titleText).text.toString())
            assertEquals("Core", activity.findViewById<TextView>(R.id.subtitleText).text.toString())
            val player = activity.findViewById<PlayerView>(R.id.playerView).player!!
            assertEquals("file:///dev/null", player.currentMediaItem?.localConfiguration?.uri.toString())
            assertTrue(player.playWhenReady)
            // The app's Koin definition builds the player's view model with what is played.
            assertEquals("video-3", activity.viewModel.statisticsProvider.video?.id)

            controller.pause().stop()
            assertFalse(player.playWhenReady)
        }
    }
}
