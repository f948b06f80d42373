package oauth

import app.push2.PushSettings
import app.push3.PushSettingsResponse
import app.push3.PushTokenRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import session.SessionDataSource

/**
 * The member's push settings and the device's push token at the backend.
 */
class OAuthService(private val client: HttpClient) : SessionDataSource {

    override suspend fun storeSession(session: PushSettings) {
        client.put("/v1/push_settings") {
            setBody(PushSettingsResponse(session.recents, session.bookings, session.news))
        }
    }

    override suspend fun loadSessions(): PushSettings =
        client.get("/v1/push_settings").body<PushSettingsResponse>().let {
            PushSettings(it.recents, it.bookings, it.news)
        }

    // Registers the device's push token.
    override suspend fun fetchByDate(groupId: String): Any? =
        client.post("/v1/push_tokens") { setBody(PushTokenRequest(groupId)) }

    // Removes a push token that the device no longer uses.
    override suspend fun fetchByRange(groupId: String): Any? =
        client.delete("/v1/push_tokens/$groupId")
}
