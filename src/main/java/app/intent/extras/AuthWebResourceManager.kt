/*
 * Builds extra request headers for a URL, adding a bearer token only for allowed hosts.
 */
package app.intent.extras

import android.net.Uri
import auth.MultiAuthRepository
import config.AllowedHosts

class AuthWebResourceManager(private val tokenProvider: MultiAuthRepository) {

    suspend fun createSystemHeaders(url: Uri): Map<String, String>
    {
        // Any other host gets an empty map, so the stored token is never attached for it.
        if (url.host !in AllowedHosts.hosts) {
            return emptyMap()
        }

        val token = tokenProvider.readStoredToken()
        // Map addition puts Authorization after the defaults, so it overrides a default of the
        // same name.
        val headers = defaultHeaders + mapOf("Authorization" to "Bearer $token")
        return headers
    }

    companion object {
        val defaultHeaders: Map<String, String> = mapOf(
            "App-Version" to "6.12.0",
            "Api-Version" to "100.a"
        )
    }
}
