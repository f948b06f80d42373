package app.version

import domain.AppVersionChecker
import remote.awards.buildRequest

class AppVersionApi(
    private val client: e6.a_2,
) : AppVersionChecker {

    /**
     * Check the application version.
     */
    override suspend fun checkAppVersion() {
        val request = buildRequest("/v1/valid_app_version")
        request.c(u6.w_2.b)
        // The call's result is discarded, so this method returns nothing to callers.
        r6.g(request, client).c()
    }
}
