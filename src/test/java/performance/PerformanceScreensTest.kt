package performance

import app.fragments
import alternatives.waitForMainLooper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.cache2.CacheWindow
import app.client.BackendStandInTest
import app.composeTexts
import app.zone2.AmsterdamTimeZone
import java.io.File
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn
import app.tapText
import app.textWidth
import explore.awaitTexts
import app.invoice.ui2.AwardUIModel
import app.lanvovik.LanvoVikUIModel
import elroren.BodySide
import fitness.performance.TrainedMuscle
import nl.syrirel.app.R
import nl.syrirel.app.awards.recent.AwardDetailsFragment
import nl.syrirel.app.awards.recent.LanvoVikActivity
import nl.syrirel.app.main.MainActivity
import nl.syrirel.app.performance.PerformanceNavigationFragment
import nl.syrirel.app.performance.overview.muscle.ElroRenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import performance.ui.PerformanceDataType
import performance.ui.TargetedMusclesUIModel

/** The performance tab's host, the trained-muscles screen and an award's details page. */
@RunWith(RobolectricTestRunner::class)
class PerformanceScreensTest : BackendStandInTest() {


    @Test
    fun performanceTabHostsItsOwnGraph() {
        logInAsMember()
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // As a performance deep link opens the tab: the main graph navigates to the tab's graph.
        // The tabs' graph is set once the app's start (MainViewModel.initMenu, run off the main thread) has sent its menu.
        waitForMainLooper("the main screen", { activity.supportFragmentManager.fragments }) { activity.navController.currentDestination != null }
        activity.navController.navigate(R.id.performance)
        waitForMainLooper("the performance tab", { fragments(activity.supportFragmentManager) }) {
            fragments(activity.supportFragmentManager).any { it is PerformanceNavigationFragment && it.isResumed }
        }
        val tab = fragments(activity.supportFragmentManager).first { it is PerformanceNavigationFragment }
        val host = tab.childFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment
        assertEquals(R.id.performance_navigation, host.navController.graph.id)
        assertEquals(R.id.performanceFragment, host.navController.currentDestination?.id)

        // The overview: the streak's count once, this week's time in club, the weekly goal.
        val screen = activity.window.decorView
        val monday = Clock.System.todayIn(AmsterdamTimeZone.amsterdamZone).let { it.minus(it.dayOfWeek.ordinal, DateTimeUnit.DAY) }
        waitForMainLooper("the overview", { composeTexts(screen) }) {
            composeTexts(screen).let { texts -> listOf("Days you want to train each week: ", "$monday: ").all { start -> texts.any { it.startsWith(start) } } && texts.any { it.endsWith("weeks in a row") } }
        }
        val texts = composeTexts(screen)
        assertEquals(1, texts.count { Regex("\\d+ weeks in a row").matches(it) })
        assertTrue(texts.contains("Trained: " + texts.first { it.startsWith("$monday: ") }.removePrefix("$monday: ")))
        // The weeks offered are this one and the ones before it.
        assertTrue(texts.any { it.startsWith("${monday.minus(7, DateTimeUnit.DAY)}: ") })
        // Setting the weekly goal saves it and shows the goal again.
        waitForMainLooper("the goal options", { composeTexts(screen) }) { composeTexts(screen).contains("4 days a week") }
        // All eight options show whole, as wide as each other (a row of them squeezed the third and left out the rest).
        assertEquals(1, (0..7).map { textWidth(screen, "$it days a week") }.distinct().size)
        // A week is fetched again on demand once per retry delay; the overview's own fetch came at its start.
        Thread.sleep(CacheWindow.defaultRetryDelay.inWholeMilliseconds)
        tapText(screen, "4 days a week")
        tapText(screen, "Save")
        waitForMainLooper("the saved goal", { composeTexts(screen) }) {
            composeTexts(screen).any { it.startsWith("Days you want to train each week: ") && it.endsWith(" of 4 days") }
        }
        // The streak's advice names the saved goal.
        waitForMainLooper("the streak's goal", { composeTexts(screen) }) { composeTexts(screen).contains("Train 4 times a week to keep it going.") }
        // Awards open from the overview and list the member's award categories.
        tapText(screen, "Awards · 1")
        assertTrue(awaitTexts(activity, "Visits").isNotEmpty())
        // An award's picture, the view that opens its details, keeps a size when it does not load (the seed's are on no host here).
        awaitTexts(activity, "Welcome!")
        val picture = screen.findViewById<View>(R.id.list_award_item_row1)
        assertTrue(picture.width > 0 && picture.height > 0)
        assertEquals(R.id.awardsFragment, host.navController.currentDestination?.id)
        // Back from the awards returns to the overview, the app stays open.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(getMainLooper()).idle()
        assertEquals(R.id.performanceFragment, host.navController.currentDestination?.id)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun musclesScreenShowsTheTrainedMuscles() {
        val muscles = TargetedMusclesUIModel(
            PerformanceDataType.WEEK_STREAK,
            TrainedMuscle("file:///front.png", "file:///back.png", listOf("Chest", "Triceps")),
        )
        // As the performance overview opens it for the muscles of its front image.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ElroRenActivity::class.java)
            .putExtra("EXTRA_TARGETED_MUSCLES", muscles).putExtra("EXTRA_BODY_SIDE", BodySide.FRONT)
        Robolectric.buildActivity(ElroRenActivity::class.java, intent).use { controller ->
            val activity = controller.setup().get()
            shadowOf(getMainLooper()).idle()
            assertTrue(composeTexts(activity.window.decorView).contains("Chest, Triceps"))
            // Its light texts stand on a dark window.
            assertTrue(Color.luminance((activity.window.decorView.background as ColorDrawable).color) < 0.5f)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun awardPageShowsItsTitleAndDescription() {
        // Two new awards whose picture loads, a picture larger than the screen.
        val file = File.createTempFile("award", ".png")
        file.outputStream().use { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val award = AwardUIModel("a1", Uri.fromFile(file).toString(), "first_workout", "First workout", "You finished your first workout")
        val second = AwardUIModel("a2", Uri.fromFile(file).toString(), "first_visit", "First visit", "You checked in")
        val intent = LanvoVikActivity.createIntent(ApplicationProvider.getApplicationContext(), LanvoVikUIModel(true, listOf(award, second)))
        Robolectric.buildActivity(LanvoVikActivity::class.java, intent).use { controller ->
            val activity = controller.setup().get()
            fun page() = activity.supportFragmentManager.fragments.firstOrNull { it is AwardDetailsFragment && it.view != null }?.view
            waitForMainLooper("the award page's picture", { activity.supportFragmentManager.fragments }) {
                page()?.findViewById<ImageView>(R.id.iconImage)?.drawable != null && activity.binding!!.imageView.drawable != null
            }
            val page = page()!!
            assertEquals("First workout", page.findViewById<TextView>(R.id.titleText).text.toString())
            assertEquals("You finished your first workout", page.findViewById<TextView>(R.id.descriptionText).text.toString())
            // The page shows on the screen below its picture, its title above its description.
            assertTrue(page.findViewById<TextView>(R.id.titleText).getGlobalVisibleRect(Rect()))
            assertTrue(page.findViewById<TextView>(R.id.titleText).bottom <= page.findViewById<TextView>(R.id.descriptionText).top)
            // The page indicator marks the page shown apart from the other; the close button shows and closes.
            val tabs = activity.binding!!.tabLayout
            val drawn = Bitmap.createBitmap(tabs.width, tabs.height, Bitmap.Config.ARGB_8888).also { tabs.draw(Canvas(it)) }
            val (shown, other) = (0..1).map { tabs.getTabAt(it)!!.view.run { drawn.getPixel((left + right) / 2, (top + bottom) / 2) } }
            assertTrue(shown != other && other != drawn.getPixel(0, 0))
            val close = activity.binding!!.imageButton
            assertTrue(close.drawable != null && close.getGlobalVisibleRect(Rect()))
            close.performClick()
            waitForMainLooper("the page to close", { activity.isFinishing }) { activity.isFinishing }
        }
    }
}
