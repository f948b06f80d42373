/*
 * Talks to the friendship endpoints of a remote HTTP API through Ktor and turns each reply into a
 * FriendshipOverview. All five methods follow one path: build an HttpRequestBuilder with a
 * relative path, an optional request object and a method, then execute it on the shared client.
 * Each reply is read as FriendshipOverviewResponse and passed to converter.mapInvitations. No
 * state is kept between calls besides the two injected collaborators.
 */
package friendship

import app.remote.WorkoutRemoteSource
import friendship.model.FriendshipOverview
import friendship.request.AddFriendRequest
import friendship.request.InviteFriendRequest
import friendship.request.RenewFriendRequest
import app.friendship.remote.FriendshipOverviewResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

class FriendshipServiceImpl(
    private val client: HttpClient,
    private val converter: InvitationResponseMapper
) : WorkoutRemoteSource {

    /**
     * Wraps the raw string in InviteFriendRequest and POSTs it to the invitations path.
     */
    override suspend fun inviteFriend(body: String): FriendshipOverview {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url("/v1/bring_a_friend_invitations")
        val requestBody = InviteFriendRequest(body)
        requestBuilder.setBody(requestBody)

        requestBuilder.method = HttpMethod.Post

        val response = HttpStatement(
            requestBuilder,
            client
        ).execute()
        // The reply is deserialized with no status check in this method, so every call expects an
        // overview-shaped body back.
        val data = response.body<FriendshipOverviewResponse>()
        return converter.mapInvitations(data)
    }
    /**
     * POSTs the start and end ISO strings as AddFriendRequest to the friendships collection.
     */
    override suspend fun addFriend(startIso: String, endIso: String): FriendshipOverview {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url("/v1/friendships")
        val requestBody = AddFriendRequest(startIso, endIso)
        requestBuilder.setBody(requestBody)

        requestBuilder.method = HttpMethod.Post

        val response = HttpStatement(
            requestBuilder,
            client
        ).execute()
        val data = response.body<FriendshipOverviewResponse>()
        return converter.mapInvitations(data)
    }
    override suspend fun renewFriendRequest(id: String, startIso: String): FriendshipOverview {
        val requestBuilder = HttpRequestBuilder()
        // The id goes into the path as given; for example, id "42" gives /v1/friendships/42.
        requestBuilder.url("/v1/friendships/$id")
        // Only the new start is sent, with no end.
        val requestBody = RenewFriendRequest(startIso)
        requestBuilder.setBody(requestBody)

        requestBuilder.method = HttpMethod.Put

        val response = HttpStatement(
            requestBuilder,
            client
        ).execute()
        val data = response.body<FriendshipOverviewResponse>()
        return converter.mapInvitations(data)
    }
    override suspend fun removeFriend(id: String): FriendshipOverview {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url("/v1/friendships/$id")

        // A DELETE sends no body, but its reply is still parsed as a full overview.
        requestBuilder.method = HttpMethod.Delete

        val response = HttpStatement(
            requestBuilder,
            client
        ).execute()
        val data = response.body<FriendshipOverviewResponse>()
        return converter.mapInvitations(data)
    }
    override suspend fun getFriendships(): FriendshipOverview {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url("/v1/friendships")

        // A GET with no body fetches the current overview.
        requestBuilder.method = HttpMethod.Get

        val response = HttpStatement(
            requestBuilder,
            client
        ).execute()
        val data = response.body<FriendshipOverviewResponse>()
        // The same mapInvitations call serves every endpoint, including this read.
        return converter.mapInvitations(data)
    }
}
