package app.client

import app.config.LogSettings
import app.settings.AsyncStringSource
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.logging.Logger
import kotlinx.serialization.json.Json

class KtorCreator(
    val settings: LogSettings, val tokenStorage: Logger, val config: ApiConfig,
    val storage: AsyncStringSource, val locator: ServiceLocator,
    val errorHandler: RemoteErrorHandler, val json: Json,
    val plugins: ClientInfo,
) {
    /**
     * Builds an OkHttp-backed client: the shared set-up runs first, then [block] adds the
     * caller's own configuration. The engine is closed once the client's job completes.
     */
    fun createClient(
        clientOptions: RetryAction?,
        block: (HttpClientConfig<*>) -> Any?
    ): HttpClient = HttpClient(OkHttp) {
        ClientSetupLambda(block, clientOptions, this@KtorCreator).invoke(this)
    }

}
