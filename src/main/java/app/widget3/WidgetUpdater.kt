/*
 * Redraws every placed booking widget by sending the standard app widget update action to
 * BookingWidgetProvider along with all of its current widget ids.
 */
package app.widget3

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.updates.LocaleProvider
import nl.syrirel.app.widget.BookingWidgetProvider

internal class WidgetUpdater(
    private val context: Context
) : LocaleProvider {

    private val appWidgetManager = AppWidgetManager.getInstance(context)

    /**
     * Sends an update broadcast to all booking widgets to update their views.
     */
    override fun sendUpdateBroadcast() {
        // The explicit class target delivers the broadcast only to BookingWidgetProvider.
        val updateIntent = Intent(context, BookingWidgetProvider::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        }

        val provider = ComponentName(context, BookingWidgetProvider::class.java)
        // The ids are read again on every call, so new widgets are included. An empty array still
        // sends the broadcast.
        val ids = appWidgetManager.getAppWidgetIds(provider)
        updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(updateIntent)
    }
}
