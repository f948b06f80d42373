package app.widget3

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import app.booking2.BookingState.ActiveBooking
import app.ui.util.resolveText
import nl.syrirel.app.R

/**
 * Fills a widget's RemoteViews from the booked state. It can be passed wherever a (RemoteViews) ->
 * Unit is expected.
 */
internal class BookedRemoteViewsBuilder(
    private val state: ActiveBooking.Booked,
    private val context: Context,
    private val intents: WidgetClickIntents
) : (RemoteViews) -> Unit {
    override fun invoke(view: RemoteViews) {
        // header text
        view.setTextViewText(R.id.headline_booked, state.title)
        view.setTextViewText(R.id.body, context.resolveText(state.date))
        view.setTextViewText(R.id.location, state.location)
        view.setTextViewText(R.id.next_status_text, state.checkInText)

        // root view click listener
        view.setOnClickPendingIntent(R.id.booking_widget, intents.clickIntent)

        // Online hides the browse title, rendezvous body and details button and shows go-online
        // text. Offline reverses all four and wires detailsIntent to details_button.
        if (state.isOnline) {
            // view visibilities
            view.setViewVisibility(R.id.title_browse, GONE)
            view.setViewVisibility(R.id.body_rendezvous, GONE)
            view.setViewVisibility(R.id.text_view_go_online, VISIBLE)
            view.setViewVisibility(R.id.details_button, GONE)
        } else {
            // view visibilities
            view.setViewVisibility(R.id.title_browse, VISIBLE)
            view.setViewVisibility(R.id.body_rendezvous, VISIBLE)
            view.setViewVisibility(R.id.text_view_go_online, GONE)
            view.setViewVisibility(R.id.details_button, VISIBLE)

            // Set details button pending intent
            view.setOnClickPendingIntent(R.id.details_button, intents.detailsIntent)
        }
    }
}
