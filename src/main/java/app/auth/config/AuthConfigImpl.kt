package app.auth.config

import app.auth.api.AuthConfig
import app.client.ApiConfig

/**
 * OAuth settings next to the API's base URL (see [ApiConfig]): the system properties
 * [CLIENT_ID_PROPERTY] and [REDIRECT_URI_PROPERTY] win over the defaults.
 */
class AuthConfigImpl(private val apiConfig: ApiConfig = ApiConfig()) : AuthConfig {
    override fun getBaseUrl(): String = apiConfig.baseUrl

    override fun getClientId(): String =
        System.getProperty(CLIENT_ID_PROPERTY) ?: DEFAULT_CLIENT_ID

    override fun getRedirectUri(): String =
        System.getProperty(REDIRECT_URI_PROPERTY) ?: (apiConfig.baseUrl + DEFAULT_REDIRECT_PATH)

    companion object {
        const val CLIENT_ID_PROPERTY = "app.auth.clientId"
        const val REDIRECT_URI_PROPERTY = "app.auth.redirectUri"
        const val DEFAULT_CLIENT_ID = "member-app"
        const val DEFAULT_REDIRECT_PATH = "/oauth/callback"
    }
}
