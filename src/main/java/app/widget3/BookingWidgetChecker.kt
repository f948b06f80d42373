/*
 * Reports whether any booking widget instance exists by asking AppWidgetManager for the ids bound
 * to BookingWidgetProvider. An empty id array means no widget is placed.
 */
package app.widget3

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import app.data.widget.WidgetInstallChecker
import nl.syrirel.app.widget.BookingWidgetProvider

/**
 * Checks if at least one widget is installed.
 */
class BookingWidgetChecker(private val context: Context) : WidgetInstallChecker {

    override suspend fun isInstalled(): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetList = appWidgetManager.getAppWidgetIds(ComponentName(context, BookingWidgetProvider::class.java))
        return widgetList.isNotEmpty()
    }
}
