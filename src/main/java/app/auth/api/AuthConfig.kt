package app.auth.api

/**
 * Where and as which client the app logs in with OAuth.
 */
interface AuthConfig {
    fun getBaseUrl(): String
    fun getClientId(): String
    fun getRedirectUri(): String
}
