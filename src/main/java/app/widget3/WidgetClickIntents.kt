package app.widget3

import android.app.PendingIntent

/**
 * Holds the pending intents that widget builders attach to clickable views.
 */
internal class WidgetClickIntents(
    val clickIntent: PendingIntent,
    val detailsIntent: PendingIntent,
    val refreshIntent: PendingIntent
)
