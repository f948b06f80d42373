package push.api

import app.push3.PushTokenRequest
import app.venue3.VenueFeedback
import java.io.Serializable

interface PushTokenApi {

    /**
     * Returns a VenueFeedback after sending the token.
     */
    suspend fun registerToken(token: String): VenueFeedback

    suspend fun loadToken(): Serializable

    suspend fun syncToken(tokenRequest: PushTokenRequest)
}
