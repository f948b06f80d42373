package app.video

import alternatives.waitForMainLooper
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.media3.ui.R as UiR
import app.client.BackendStandInTest
import explore.awaitTexts
import explore.openExploreTab
import explore.tapRowOf
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import nl.syrirel.R
import nl.syrirel.app.generic.exoplayer.VideoPlayerActivity
import nl.syrirel.app.workout.completed.WorkoutCompletedActivity
import nl.syrirel.domain.training.model.WorkoutSerial
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Playing a workout video picked in explore's videos list; leaving it after 5% of it reports the watching. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest : BackendStandInTest() {

    /** The wall clock the app's player times the watching by, moved on by the test instead of waited out. */
    private var ahead = Duration.ZERO

    /** Plays the video of [intent] for [watched], then goes back: the player closes. */
    private fun play(intent: Intent, watched: Duration) {
        Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).use { controller ->
            val activity = controller.setup().get()
            assertEquals("Core in ten", activity.findViewById<TextView>(R.id.titleText).text.toString())
            // The stand-in's stream of the video: ten minutes, played as soon as it is loaded.
            val player = activity.findViewById<PlayerView>(R.id.playerView).player!!
            // The title and the shown controls' time and Settings button stand whole on the screen.
            val views = listOf(R.id.titleText, UiR.id.exo_position, UiR.id.exo_duration, UiR.id.exo_settings).map { activity.findViewById<View>(it) }
            fun shown(view: View) = Rect().let { view.isShown && view.getGlobalVisibleRect(it) && !it.isEmpty && it.width() == view.width && it.height() == view.height }
            waitForMainLooper("the title and controls on the screen", { views.map(::shown) }) { views.all(::shown) }
            waitForMainLooper("the video to play", { player.playbackState }) { player.isPlaying }
            assertEquals(600_000L, player.contentDuration)
            ahead += watched
            activity.onBackPressedDispatcher.onBackPressed()
            waitForMainLooper("the player to close", { player.playbackState }) { activity.isFinishing }
        }
    }

    private fun viewTime(): Any? {
        var videos = ""
        thread {
            videos = runBlocking { GlobalContext.get().get<HttpClient>(named("OAuthRetrofit")).get("/v1/workout_videos").bodyAsText() }
        }.join(20_000)
        return JSONObject(videos).getJSONArray("workout_videos").getJSONObject(0).opt("total_view_time")
    }

    @Test
    fun playsTheVideoPickedInExploreAndReportsTheWatchingPastFivePercent() {
        logInAsMember()
        loadKoinModules(module {
            factory<Clock> {
                object : Clock() {
                    override fun instant(): Instant = Instant.now() + ahead
                    override fun getZone(): ZoneId = ZoneOffset.UTC
                    override fun withZone(zone: ZoneId) = this
                }
            }
        })
        ShadowChoreographer.setPaused(true)
        // The link to the explore tab's videos list lists the stand-in's videos; a tapped one opens the player.
        val (caller, _) = openExploreTab(app.error2.DeepLink.ExploreVideos.value)
        tapRowOf(awaitTexts(caller, "Core in ten").first())
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)

        // Under 5% of the ten minutes watched: nothing is reported.
        play(intent, Duration.ofSeconds(20))
        assertEquals(JSONObject.NULL, viewTime())
        // 5% and more: the watched seconds reach the backend.
        play(intent, Duration.ofSeconds(31))
        assertTrue("${viewTime()}", viewTime() as Int >= 31)

        // Played to its end and left: the workout's completed screen opens (with no Google Fit account here).
        Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).use { controller ->
            val activity = controller.setup().get()
            val player = activity.findViewById<PlayerView>(R.id.playerView).player!!
            waitForMainLooper("the video to play", { player.playbackState }) { player.isPlaying }
            ahead += Duration.ofMinutes(10)
            player.seekTo(player.contentDuration)
            waitForMainLooper("the video's end", { player.playbackState }) { player.playbackState == Player.STATE_ENDED }
            activity.onBackPressedDispatcher.onBackPressed()
            waitForMainLooper("a screen after the player", { null }) { shadowOf(activity).peekNextStartedActivity() != null }
            val intents = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
            val started = intents.map { it.component?.className }
            assertTrue("$started", WorkoutCompletedActivity::class.java.name in started)
            // The completed workout lasts the video's ten minutes, in seconds as every workout's duration.
            val completed = intents.first { it.component?.className == WorkoutCompletedActivity::class.java.name }
            assertEquals(600, (completed.getSerializableExtra("WORKOUT_COMPLETED_KEY") as WorkoutSerial).duration)
        }
    }
}
