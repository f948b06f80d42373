/*
 * Fetches the check-in widget state and turns it into a screen action. A scheduled class wins over
 * text, and a response with neither throws.
 */
package app.widget2

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import app.venue3.Venue
import widget.response.FetchWidgetStateResponse
import app.data.widget.WidgetStateMapper
import widget.ScreenAction

internal class WidgetStateFetcher(
    private val api: HttpClient,
    private val mapper: WidgetMapping
) : WidgetStateMapper {

    override suspend fun mapToWidgetState(venues: List<Venue>): ScreenAction {
        val response: FetchWidgetStateResponse = api.get("/v1/widgets/checkin").body()

        with(response) {
            if (scheduledClass != null) {
                // A scheduled class that is not booked throws IllegalArgumentException.
                require(scheduledClass.isBooked) { "Lesson response is not a booked lesson!" }
                // With duplicate ids, associateBy keeps the last venue.
                val venueById = venues.associateBy { it.id }
                // getValue throws NoSuchElementException when no venue matches.
                val venue = venueById.getValue(scheduledClass.venueId)
                return ScreenAction.NextLesson(mapper.mapper.toLesson(scheduledClass, venue))
            }
            if (text != null)
                return ScreenAction.WidgetText(text)

            throw IllegalArgumentException("No widget state present in response:\n$response")
        }
    }
}
