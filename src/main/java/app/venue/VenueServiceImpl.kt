/*
 * Fetches venues and venue details over HTTP with Ktor and maps the JSON response types into the
 * app's venue models, and also posts checkout feedback. Each method is a suspend call on the
 * injected HttpClient using relative paths, and a failed request or a body that cannot be read as
 * the expected type ends the call with an exception.
 */
package app.venue

import app.venue3.Specialist
import app.venue3.Venue
import app.venue3.VenueDetails
import app.venue3.VenueDisabledDetails
import app.venue3.VenueFeedback
import app.feedback5.VenueDetailsResponse
import app.feedback5.VenueResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import push.api.PushTokenApi
import venue.request.FeedbackRequest

class VenueServiceImpl(private val httpClient: HttpClient, private val mapper: MediaLoader) :
    PushTokenApi {
    override suspend fun getVenueDetails(id: String): VenueDetails {
        return httpClient
            .get("/v1/venues/$id")
            .body<VenueDetailsResponse>()
            .let { dto ->
                VenueDetails(
                    id = dto.id,
                    name = dto.name,
                    imageUrl = dto.headerImageUrl,
                    isOpen = dto.projectedUtilization.isOpen,
                    crowdData = dto.projectedUtilization.data.associate { it.hour to it.value },
                    currentStatus = dto.projectedUtilization.labels.currently,
                    utilizationNow = dto.projectedUtilization.labels.utilizationNow,
                    openTime = dto.projectedUtilization.labels.openTime,
                    specialists = dto.specialists.map {
                        Specialist(
                            id = it.id,
                            name = it.name,
                            role = it.role,
                            tags = it.tags,
                            imageUrl = it.imageUrl,
                            quote = it.quote,
                            info = it.info,
                            locations = it.locations.map { it.name },
                        )
                    },
                )
            }
    }

    override suspend fun getVenues(): List<Venue> {
        val response =
            httpClient.get("/v1/venues")
                .body<List<VenueResponse>>()
                .map {
                    Venue(
                        id = it.uuid,
                        name = it.name,
                        phoneNumber = it.phoneNumber,
                        isFavorite = false,
                        isDisabled = it.disabledDetails != null,
                        disabledDetails = it.disabledDetails?.let {
                            VenueDisabledDetails(
                                messageTitle = it.messageTitle,
                                messageBody = it.messageBody,
                                websiteUrl = it.websiteUrl,
                            )
                        },
                    )
                }

        return response
    }

    override suspend fun syncToken(feedback: VenueFeedback) {
        // The feedback is wrapped in FeedbackRequest and sent as the body, and the response body
        // is never read.
        httpClient.post("/v1/venue/checkout_feedback") {
            setBody(FeedbackRequest(feedback))
        }
    }
}
