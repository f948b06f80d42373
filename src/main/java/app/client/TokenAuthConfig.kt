package app.client

import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode

/** Configuration of [TokenAuthPlugin]: the controller that hands out and refreshes tokens. */
class TokenAuthConfig {
    lateinit var controller: RetryAction
}

/**
 * Adds the user's bearer token to each request. When the backend answers 401 to a request that
 * carried a token, the token is refreshed once and the request sent again with the new one.
 */
val TokenAuthPlugin = createClientPlugin("TokenAuth", ::TokenAuthConfig) {
    val controller = pluginConfig.controller
    on(Send) { request ->
        val token = controller.retrieveToken()
        if (token != null) request.headers[HttpHeaders.Authorization] = "Bearer $token"
        val call = proceed(request)
        if (token == null || call.response.status != HttpStatusCode.Unauthorized) return@on call
        val refreshed = controller.refreshToken(token) ?: return@on call
        request.headers[HttpHeaders.Authorization] = "Bearer $refreshed"
        proceed(request)
    }
}
