package app.video

import alternatives.waitForMainLooper
import android.widget.TextView
import androidx.media3.ui.PlayerView
import app.client.BackendStandInTest
import explore.openExploreTab
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import nl.syrirel.R
import nl.syrirel.app.explore.me.ExploreMeFragment
import nl.syrirel.app.generic.exoplayer.VideoPlayerActivity
import nl.syrirel.domain.training.model.BraviVel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Playing a workout video: the explore tab opens the player, and leaving it reports the watching. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest : BackendStandInTest() {

    @Test
    fun playsTheVideoOpenedFromExploreAndReportsTheWatching() {
        logInAsMember()
        val video = BraviVel(
            id = "v1", name = "Core in ten", category = "Strength", subCategory = "Core", duration = 10,
            imageUrl = "", videoUrl = "file:///dev/null", proficiencies = emptyList(), isFavorite = false,
            favoriteDate = null, completedAt = null, completedCount = null, language = "en",
        )
        // The explore tab as the app's navigation graph opens it; a tapped video goes to the player.
        val (caller, host) = openExploreTab()
        (host.childFragmentManager.primaryNavigationFragment as ExploreMeFragment).navigator.openBraviVel(video)
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)

        Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).use { controller ->
            val activity = controller.setup().get()
            assertEquals("Core in ten", activity.findViewById<TextView>(R.id.titleText).text.toString())
            assertEquals("Core", activity.findViewById<TextView>(R.id.subtitleText).text.toString())
            val player = activity.findViewById<PlayerView>(R.id.playerView).player!!
            assertEquals("file:///dev/null", player.currentMediaItem?.localConfiguration?.uri.toString())
            assertTrue(player.playWhenReady)
            // The app's Koin definition builds the player's view model with what is played.
            assertEquals("v1", activity.viewModel.statisticsProvider.video?.id)

            // Leaving after enough watching reports the view to the backend, then the player closes.
            activity.onLeaveRequested()
            waitForMainLooper("the player to close", { activity.isFinishing }) { activity.isFinishing }
            controller.pause().stop()
            assertFalse(player.playWhenReady)
        }
        var recents = ""
        thread {
            recents = runBlocking { GlobalContext.get().get<HttpClient>(named("OAuthRetrofit")).get("/v1/recents").bodyAsText() }
        }.join(20_000)
        assertTrue(recents, "\"id\": \"v1\"" in recents || "\"id\":\"v1\"" in recents)
    }
}
