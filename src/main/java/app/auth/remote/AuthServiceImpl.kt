/*
 * Each OAuth grant posts a TokenRequest carrying the configured client id and a grant type to
 * /oauth/token through one shared helper. The guest grant reads only access_token from a raw
 * JsonObject, while the code exchange and the refresh read a full OAuthTokensResponse that is
 * copied into OAuthTokens. The legacy login posts to /v0/login instead, unwraps the response data
 * and pairs the mapped profile with that data's session id.
 */
package app.auth.remote

import app.auth.api.AuthConfig
import app.auth.response.LoginResponse
import app.auth.response.OAuthTokensResponse
import app.auth2.OAuthTokens
import app.remote.model.Response
import app.session2.LegacyLoginSession
import feature.repository.AuthRemoteSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import login.request.LoginRequest

/**
 * The sign-in server's token endpoint (guest token, code exchange, refresh) and the legacy
 * membership-number login.
 */
class AuthServiceImpl(
    private val client: HttpClient,
    private val config: AuthConfig,
    private val mapper: LoginResponseMapper,
) : AuthRemoteSource {

    // A guest token comes without a refresh token, so only the access token is read.
    override suspend fun fetchToken(): String =
        requestToken(TokenRequest("client_credentials", config.getClientId()))
            .body<JsonObject>().getValue("access_token").jsonPrimitive.content

    override suspend fun signIn(username: String, password: String, rememberMe: Boolean): LegacyLoginSession {
        val response = client.post("/v0/login") {
            // The form fields go into the legacy request under other names: username as memberId,
            // password as postcode and rememberMe as acceptedTerms.
            setBody(LoginRequest(memberId = username, postcode = password, acceptedTerms = rememberMe))
        }.body<Response<LoginResponse>>().data
        // The profile comes from the mapper and the session id comes from the same response data.
        return LegacyLoginSession(mapper.toLoginResult(response), response.sessionId)
    }

    // Exchanges the authorization code that the login page handed to the redirect URI.
    override suspend fun register(email: String, password: String): OAuthTokens =
        requestToken(TokenRequest("authorization_code", config.getClientId(), code = email, redirectUri = password))
            .body<OAuthTokensResponse>().toTokens()

    /**
     * The refresh_token grant sets only refreshToken, so code and redirectUri stay null.
     */
    override suspend fun refreshSession(refreshToken: String): OAuthTokens =
        requestToken(TokenRequest("refresh_token", config.getClientId(), refreshToken = refreshToken))
            .body<OAuthTokensResponse>().toTokens()

    /**
     * The three token grants share this helper, which returns the raw response so that each caller
     * reads the body type it needs.
     */
    private suspend fun requestToken(request: TokenRequest) = client.post("/oauth/token") { setBody(request) }

    /**
     * The fields are copied by position, so their order has to match the OAuthTokens constructor.
     */
    private fun OAuthTokensResponse.toTokens() =
        OAuthTokens(accessToken, tokenType, expiresIn, refreshToken, scope, createdAt)
}

/**
 * Each grant fills only its own optional fields: none for client_credentials, code and
 * redirect_uri for authorization_code, refresh_token for refresh_token. SerialName gives the
 * snake_case keys the endpoint reads.
 */
@Serializable
internal data class TokenRequest(
    @SerialName("grant_type") val grantType: String,
    @SerialName("client_id") val clientId: String,
    val code: String? = null,
    @SerialName("redirect_uri") val redirectUri: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
)
