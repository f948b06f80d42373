package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import app.widget3.BookingWidgetChecker
import app.widget3.WidgetUpdater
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
        assertFalse(checker.isInstalled())

        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        widgets.bindAppWidgetId(7, ComponentName(context, BookingWidgetProvider::class.java))
        assertTrue(checker.isInstalled())

        // A booking change asks every placed widget to redraw.
        WidgetUpdater(context).sendUpdateBroadcast()
        val update = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last()
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.action)
        assertEquals(BookingWidgetProvider::class.java.name, update.component?.className)
        assertEquals(listOf(7), update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)?.toList())
    }
}
