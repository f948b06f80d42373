/*
 * Turns a venue list into the ScreenAction that the widget repository returns.
 */
package app.data.widget

import widget.ScreenAction
import app.venue3.Venue

interface WidgetStateMapper {
    suspend fun mapToWidgetState(venue: List<Venue>): ScreenAction
}
