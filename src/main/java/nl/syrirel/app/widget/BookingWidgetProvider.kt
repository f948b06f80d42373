/*
 * An app widget provider that turns a booking state into remote views and pushes them to every
 * instance of this widget. Its context and lifecycle object come lazily from Koin, from the
 * component's own scope when it has one, else from the root container. The lifecycle object
 * receives this provider, a state sink, as a parameter. Enable, disable and update callbacks go to
 * that lifecycle object, and each state maps to one layout filled with texts and click intents,
 * then applied in a single updateAppWidget call.
 */
package nl.syrirel.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import app.booking2.BookingState
import app.koin.KoinProvider
import app.koin.KoinScopeOwner
import org.koin.core.parameter.parametersOf
import app.ui.util.resolveText
import app.widget.WidgetLifecycle
import app.widget.WidgetStateSink
import app.widget3.BookedRemoteViewsBuilder
import app.widget3.WidgetClickIntents
import nl.syrirel.R

class BookingWidgetProvider : AppWidgetProvider(), WidgetStateSink, KoinProvider {

    // Resolved from the component's own scope if it has one, else from the root scope
    private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinProvider = this
        if (component is KoinScopeOwner) component.getScope().get<Context>() else component.getKoin().get<Context>()
    }

    /**
     * Synchronized lazy, so concurrent first callbacks build only one instance; Koin calls the
     * parameters lambda at lookup to pass this provider.
     */
    private val updater: WidgetLifecycle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinProvider = this
        val parameters = { parametersOf(this@BookingWidgetProvider) }
        if (component is KoinScopeOwner) component.getScope().get<WidgetLifecycle>(parameters = parameters)
        else component.getKoin().get<WidgetLifecycle>(parameters = parameters)
    }

    /**
     * Built on the first publishState and reused for every later state, so all views share the
     * same click intents.
     */
    private val viewFactory by lazy {
        WidgetClickIntents(context)
    }

    override fun publishState(state: BookingState) {
        val mgr = AppWidgetManager.getInstance(context)
        // A component name rather than widget ids, so every instance of this widget gets the same
        // view.
        val cn = ComponentName(context, BookingWidgetProvider::class.java)
        val clicks = viewFactory
        val view = when (state) {
            is BookingState.ActiveBooking.Booked -> {
                val builder = BookedRemoteViewsBuilder(state, context, clicks)
                // also returns the new view after the builder has filled it.
                RemoteViews(context.packageName, 2131558762).also { builder.invoke(it) }
            }
            is BookingState.ActiveBooking.Cancelled -> RemoteViews(context.packageName, R.layout.widget_booking_cancelled).apply {
                setTextViewText(R.id.widget_title, state.title)
                // Only the date goes through resolveText on the context; title and location are
                // set as they are.
                setTextViewText(R.id.widget_sub, context.resolveText(state.date))
                setTextViewText(R.id.widget_time, state.location)
                setOnClickPendingIntent(R.id.widget_card, clicks.clickIntent)
            }
            is BookingState.MessageState -> RemoteViews(context.packageName, R.layout.widget_booking_message).apply {
                setTextViewText(R.id.widget_message, state.message)
                setOnClickPendingIntent(R.id.widget_card, clicks.clickIntent)
            }
            is BookingState.LoadingState -> RemoteViews(context.packageName, R.layout.widget_booking_loading)
            is BookingState.FailedState -> RemoteViews(context.packageName, R.layout.widget_booking_failed).apply {
                // The failed view has two click targets: refresh on the button and the usual click
                // on the whole card.
                setOnClickPendingIntent(R.id.widget_failed_refresh, clicks.refreshIntent)
                setOnClickPendingIntent(R.id.widget_card, clicks.clickIntent)
            }
        }
        mgr.updateAppWidget(cn, view)
    }

    override fun onDisabled(context: Context?) {
        // The context argument is ignored; the lifecycle object was built with the injected
        // context.
        updater.onLastRemoved()
    }

    override fun onEnabled(context: Context?) {
        updater.onAdded()
    }

    override fun onUpdate(context: Context, widgetManager: AppWidgetManager, ids: IntArray) {
        // The ids are not passed on, because publishState always updates every instance through
        // the component name.
        updater.onStart()
    }
}
