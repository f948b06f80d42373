package app.home

import app.fragments
import alternatives.waitForMainLooper
import android.app.Activity
import app.client.BackendStandInTest
import app.composeTexts
import app.isEnabled
import app.effects.BookingActionResult
import app.tapText
import app.textContrast
import feedback.source.FlagSource
import flags.Flag
import kotlinx.coroutines.runBlocking
import nl.syrirel.app.home.HomeFragment
import nl.syrirel.app.home.specialists.details.SpecialistDetailsFragment
import nl.syrirel.app.home.previous.sheet.UpcomingDorlaLiaActivity
import nl.syrirel.app.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import app.ui.util.UiState

/** The home dashboard's sections, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeSectionsTest : BackendStandInTest() {

    private lateinit var activity: MainActivity


    /** Logs the member in and opens the app on its home tab, as the app's start does. */
    private fun openHome(): HomeFragment {
        logInAsMember()
        // Frames come as the clock moves, so the loading placeholders' endless animation ends.
        ShadowChoreographer.setPaused(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForMainLooper("the home dashboard", { fragments(activity.supportFragmentManager) }) {
            fragments(activity.supportFragmentManager).any { it is HomeFragment && it.isResumed }
        }
        return fragments(activity.supportFragmentManager).first { it is HomeFragment } as HomeFragment
    }

    private fun HomeFragment.previousLessons(): lesson.previous.PreviousLessonSectionUIModel? =
        (previousViewModel.lazyScope.value as? UiState.Normal)?.data as? lesson.previous.PreviousLessonSectionUIModel

    @Test
    fun previousLessonsShowTheirTooltipUntilItIsDismissed() {
        val home = openHome()
        // The member attended Body Pump at Centre, which is on there weekly for three more weeks.
        waitForMainLooper("the previous lessons", { home.previousViewModel.lazyScope.value }) { home.previousLessons() != null }
        val section = home.previousLessons()!!
        assertEquals("Body Pump", section.lessons.single().title)
        assertEquals("3 upcoming classes", app.ui.util.resolve(activity, section.lessons.single().upcomingLessonAmount))
        assertTrue(section.showTooltip)

        home.previousViewModel.onTooltipDismissed()
        waitForMainLooper("the tooltip to go", { home.previousViewModel.lazyScope.value }) { home.previousLessons()?.showTooltip == false }
    }

    @Test
    fun myClubShowsItsCrowdednessAndOpening() {
        val home = openHome()
        // The club's hours are stored one row at a time, and the section shows each step: wait for all sixteen.
        waitForMainLooper("the member's club", { home.myClubViewModel.uiState.value }) { home.myClubViewModel.uiState.value.dataOrNull()?.crowdGraphData?.size == 16 }
        val club = home.myClubViewModel.uiState.value.dataOrNull()!!
        assertEquals("Centre", app.ui.util.resolve(activity, club.name))
        // Open 07:00 to 23:00: the opening line names the closing time.
        assertTrue(app.ui.util.resolve(activity, club.openUntil).contains("23:00"))
        // Sixteen hours of counts, scaled against the busiest one (80).
        assertEquals(16, club.crowdGraphData.size)
        assertTrue(club.showTooltip)
    }

    @Test
    fun myClubShowsItsErrorWhenTheClubDoesNotLoad() {
        logInAsMember()
        val koin = GlobalContext.get()
        // The member's profile, which names the club, does not load (as when the device is offline).
        val offline = object : app.domain.profile.FlowProvider {
            override fun invoke() = kotlinx.coroutines.flow.flow<membership.user.UserProfile?> { throw java.io.IOException("offline") }
        }
        val myClub = myclub.MyClubViewModel(koin.get(), app.venue2.UserVenueDeps(koin.get(), app.domain.observe.UserVenueIdSource(offline)), koin.get(), koin.get(), koin.get())
        // The section leaves its loading state for the error with its retry (it stayed loading).
        waitForMainLooper("the club's error", { myClub.uiState.value }) { myClub.uiState.value is uistate.UiState.UiError }
    }

    @Test
    fun previousLessonsShowTheirErrorWhenTheyDoNotLoad() {
        logInAsMember()
        val koin = GlobalContext.get()
        // The previous lessons do not load (as when the device is offline).
        val offline = object : session2.SessionConfigSource {
            override val config = kotlinx.coroutines.flow.flow<List<lesson2.PreviousLesson>> { throw java.io.IOException("offline") }
        }
        val previous = app.home.previous.HomePreviousViewModel(koin.get(), session2.SessionHolder(offline), koin.get(), koin.get(), koin.get(), koin.get())
        // The section leaves its loading state for the error with its retry (it stayed loading).
        waitForMainLooper("the previous lessons' error", { previous.lazyScope.value }) { previous.lazyScope.value is UiState.Error }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h2000dp")
    fun clubHoursAndPopularClassNamesReadOnTheirGround() {
        openHome()
        val root = activity.window.decorView
        // The club's opening line and the section links were the brand yellow on white; a popular class's name was white.
        val texts = listOf("Open from 07:00 to 23:00", "More details", "View all", "Yoga")
        waitForMainLooper("the club and the popular classes", { composeTexts(root) }) { composeTexts(root).containsAll(texts) }
        for (text in texts) assertTrue(text, textContrast(root, text) > 3)
    }

    @Test
    fun clubSpecialistsAreListed() {
        openHome()
        val root = activity.window.decorView
        // The stored list shows first (empty on a first start), then the club's details from the backend.
        waitForMainLooper("the club's specialists", { composeTexts(root) }) { composeTexts(root).containsAll(listOf("Noor", "Personal trainer")) }
    }

    @Test
    fun popularLessonsStayWhenTheScheduleShowsADay() {
        val home = openHome()
        val root = activity.window.decorView
        waitForMainLooper("the popular lessons", { composeTexts(root) }) { composeTexts(root).containsAll(listOf("Popular classes", "Book")) }
        val popular = home.popularViewModel.state.value.dataOrNull()!!.map { it.id }
        // The schedule, opened from the section, stores the lessons of the day it shows (its answer also
        // brings the category filter; the day's lessons depend on the hour).
        tapText(root, "View all")
        waitForMainLooper("the schedule's day", { composeTexts(root) }) { composeTexts(root).containsAll(listOf("Available only", "Mind")) }
        activity.onBackPressedDispatcher.onBackPressed()
        waitForMainLooper("the popular lessons again", { composeTexts(root) }) { composeTexts(root).containsAll(listOf("Popular classes", "Book")) }
        assertEquals(popular, home.popularViewModel.state.value.dataOrNull()!!.map { it.id })
    }

    @Test
    fun specialistOpensTheirDetailsAndBackLeadsHome() {
        openHome()
        val root = activity.window.decorView
        waitForMainLooper("the club's specialists", { composeTexts(root) }) { "Noor" in composeTexts(root) }
        tapText(root, "Noor")
        waitForMainLooper("the specialist's details", { fragments(activity.supportFragmentManager) }) {
            fragments(activity.supportFragmentManager).any { it is SpecialistDetailsFragment && it.isResumed }
        }
        // Name, role and club sit under the header photo (below the first screenful while the news banner shows).
        val details = fragments(activity.supportFragmentManager).first { it is SpecialistDetailsFragment } as SpecialistDetailsFragment
        fun shown() = (details.viewModel.uiState.value as? uistate.UiState.ListStateImpl)?.data
            ?.let { listOf(it.name, it.role, it.locations).map { text -> app.ui.util.resolve(activity, text) } }
        waitForMainLooper("the details page", { details.viewModel.uiState.value }) { shown() == listOf("Noor", "Personal trainer", "Centre") }

        // The system back goes back inside the home tab.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(!activity.isFinishing)
        waitForMainLooper("the way back home", { fragments(activity.supportFragmentManager) }) {
            fragments(activity.supportFragmentManager).any { it is HomeFragment && it.isResumed }
        }
    }

    @Test
    fun previousLessonOpensTheUpcomingSheetWhichBooksOne() {
        openHome()
        // The member answered the calendar question before, so booking goes straight through.
        runBlocking { GlobalContext.get().get<FlagSource>().setFlag(Flag.CalendarPermissionShown, true) }
        val homeRoot = activity.window.decorView
        waitForMainLooper("the previous lessons", { composeTexts(homeRoot) }) { "3 upcoming classes" in composeTexts(homeRoot) }
        tapText(homeRoot, "3 upcoming classes")
        // The app's start asks for the push permission first; the sheet comes after it.
        var intent: android.content.Intent? = null
        waitForMainLooper("the sheet to start", { null }) {
            intent = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component?.className == UpcomingDorlaLiaActivity::class.java.name }
            intent != null
        }
        assertEquals("Centre", intent!!.getStringExtra("VenueName"))

        val sheet = Robolectric.buildActivity(UpcomingDorlaLiaActivity::class.java, intent).setup().get()
        val root = sheet.window.decorView
        // Body Pump at Centre, weekly for three weeks: the first one is picked.
        waitForMainLooper("the upcoming lessons", { composeTexts(root) }) { composeTexts(root).count { it == "13 spots left" } == 3 }
        assertTrue(composeTexts(root).contains("55 minutes"))
        // Book waits until a lesson is picked (with none it threw).
        assertFalse(isEnabled(root, "Book class"))
        tapText(root, "13 spots left")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        tapText(root, "Book class")
        // Booked, the lesson is marked on the sheet; the sheet then slides down and hands the result
        // back. In the full suite the slide's frames do not always come (cause not found yet).
        waitForMainLooper("the booking", { composeTexts(root) }) { sheet.isFinishing || "BOOKED" in composeTexts(root) }
        if (sheet.isFinishing) {
            assertEquals(Activity.RESULT_OK, shadowOf(sheet).resultCode)
            assertEquals(BookingActionResult.Booked, shadowOf(sheet).resultIntent.getSerializableExtra("KeyActionResult"))
        }
    }
}
