/*
 * Checks the app version by sending one GET request through the injected Ktor client.
 */
package app.version

import domain.AppVersionChecker
import io.ktor.client.HttpClient
import io.ktor.client.request.get

class AppVersionApi(
    private val client: HttpClient,
) : AppVersionChecker {

    /**
     * Check the application version.
     */
    override suspend fun checkAppVersion() {
        // The response is neither read nor returned, so the call only yields Unit.
        client.get("/v1/valid_app_version")
    }
}
