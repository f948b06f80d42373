/*
 * Gathers the booking widget's three PendingIntents into one WidgetClickIntents value. The two
 * screens are opened as activities and the update goes out as a broadcast, all with the same
 * flags.
 */
package app.widget3

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.error2.DeepLink
import nl.syrirel.app.qrcode.ScanningNavigationActivity
import nl.syrirel.app.splash.SplashActivity
import nl.syrirel.app.widget.BookingWidgetProvider

/**
 * The widget's pending intents: a tap opens the schedule, the details button the QR scanner, and
 * refresh redraws every booking widget. FLAG_CANCEL_CURRENT rebuilds them on each call.
 */
internal fun WidgetClickIntents(context: Context): WidgetClickIntents {
    // From Android 12 on, each PendingIntent must state whether it is mutable; immutable means the
    // sender can't change its extras.
    val flags = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    val scheduleIntent = SplashActivity.SplashActivityIntents.createDeepLinkIntent(context, DeepLink.Schedule)
    val scannerIntent = Intent(context, ScanningNavigationActivity::class.java)
    // ACTION_APPWIDGET_UPDATE, together with EXTRA_APPWIDGET_IDS, makes the provider update those
    // widgets.
    val updateIntent = Intent(context, BookingWidgetProvider::class.java).apply {
        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // The ids are read when this runs, so a widget placed later is left out until the intents
        // are built again.
        val ids = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, BookingWidgetProvider::class.java))
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
    }
    // Each PendingIntent gets its own request code.
    return WidgetClickIntents(
        clickIntent = PendingIntent.getActivity(context, 16871, scheduleIntent, flags),
        detailsIntent = PendingIntent.getActivity(context, 54571, scannerIntent, flags),
        refreshIntent = PendingIntent.getBroadcast(context, 9682, updateIntent, flags),
    )
}
