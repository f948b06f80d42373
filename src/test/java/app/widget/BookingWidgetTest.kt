/*
 * Checks the booking widget from the app's side: the checker sees a placed widget only once one is
 * bound, and an update broadcast names every bound id. It also checks that published states change
 * the texts the placed widget shows, and that the date label for a lesson a week-based year ahead
 * carries its year. Widgets are placed through Robolectric's shadow AppWidgetManager, and texts
 * are read from the views the shadow holds for a widget id.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.booking2.BookingState
import app.client.SessionStore
import app.date.formatting.DateLabelFormatter
import app.ui.theme.StyleResourceProvider
import app.ui.text.UiText
import app.widget3.BookingWidgetChecker
import app.widget3.WidgetUpdater
import app.zone2.AmsterdamTimeZone
import dates.today
import java.time.temporal.IsoFields
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.coroutines.runBlocking
import nl.syrirel.app.widget.BookingWidgetProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A booking widget placed on the home screen: the app finds it and asks it to redraw. */
@RunWith(RobolectricTestRunner::class)
class BookingWidgetTest {

    @Test
    fun placedWidgetIsFoundAndAskedToRedraw() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        val checker = BookingWidgetChecker(context)
        // With no widget id bound to the provider yet, the checker reports nothing installed.
        assertFalse(checker.isInstalled())

        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        widgets.bindAppWidgetId(7, ComponentName(context, BookingWidgetProvider::class.java))
        assertTrue(checker.isInstalled())

        // A booking change asks every placed widget to redraw.
        WidgetUpdater(context).sendUpdateBroadcast()
        val update = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last()
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.action)
        assertEquals(BookingWidgetProvider::class.java.name, update.component?.className)
        // The extra holds exactly the ids bound to the provider: here the single id 7 bound above.
        assertEquals(listOf(7), update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)?.toList())
    }

    @Test
    fun cancelledAndFailedStatesSayWhatHappened() {
        val context: Context = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(context)
        // The system's widget service, as the launcher's: the provider's update reaches the placed widget.
        launcher.handWidgetUpdates(manager)
        val id = shadowOf(manager).createWidget(BookingWidgetProvider::class.java, nl.syrirel.R.layout.widget_booking_loading)
        // Collects TextView texts depth-first, a view before its children, so the lists below
        // follow the layout's order.
        fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
        // Nobody is logged in: the widget's own start shows its message first.
        alternatives.waitForMainLooper("the widget's start", { null }) { texts(shadowOf(manager).getViewFor(id)).isNotEmpty() }

        // A fresh provider instance that was never handed the widget id still changes the views
        // the shadow holds for that id.
        BookingWidgetProvider().publishState(BookingState.ActiveBooking.Cancelled("Spinning", "North, Studio", UiText.Plain("Sunday")))
        // The layout shows the day before the place, the reverse of the constructor's argument
        // order.
        assertEquals(listOf("Cancelled", "Spinning", "Sunday", "North, Studio"), texts(shadowOf(manager).getViewFor(id)))
        BookingWidgetProvider().publishState(BookingState.FailedState)
        assertEquals(listOf("Your booking could not be loaded", "Refresh"), texts(shadowOf(manager).getViewFor(id)))
    }

    @Test
    fun aLessonInThisWeekNumberNextYearShowsItsDate() {
        // The widget labels the lesson's day as the date formatter does; a year on is not this week.
        val today = LocalDate.today(AmsterdamTimeZone.amsterdamZone, Clock.System).toJavaLocalDate()
        // Keeps the week number and weekday but moves to the next week-based year; near the turn
        // of the year its calendar year, which the assertion reads, can differ from that
        // week-based year.
        val nextYear = today.with(IsoFields.WEEK_BASED_YEAR, today.get(IsoFields.WEEK_BASED_YEAR) + 1L)
        val label = DateLabelFormatter(SessionStore(), StyleResourceProvider()).formatRelativeDate(nextYear.toKotlinLocalDate())
        // The label is passed as the failure message, and the cast fails if the formatter returns
        // any other UiText kind.
        assertTrue("$label", (label as UiText.GreetingState).text.endsWith("${nextYear.year}"))
    }
}
