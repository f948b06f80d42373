package app.client

import app.config.AppEnvironment
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.userAgent
import io.ktor.serialization.kotlinx.json.json

/**
 * The set-up every client of the app shares: paths resolve against the base URL setting, bodies
 * are JSON and carry the app's user agent ([ClientInfo]), non-success answers are thrown and mapped by the [RemoteErrorHandler], requests carry
 * the device language and, with a [tokenController], the user's token. [block] runs last.
 */
class ClientSetupLambda(
    private val block: (HttpClientConfig<*>) -> Any?,
    private val tokenController: RetryAction?,
    private val creator: KtorCreator,
) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) = with(config) {
        expectSuccess = true
        defaultRequest {
            url(creator.config.baseUrl)
            contentType(ContentType.Application.Json)
            userAgent(creator.plugins.content)
        }
        install(ContentNegotiation) { json(creator.json) }
        install(Logging) {
            logger = creator.tokenStorage
            // Verbose environments log the headers, every other environment nothing.
            level = if (creator.settings.environment in AppEnvironment.verboseEnvironments) {
                LogLevel.HEADERS
            } else {
                LogLevel.NONE
            }
            sanitizeHeader("***") { it == HttpHeaders.Authorization }
        }
        install(LanguagePlugin.DeviceLanguage) { languageProvider = creator.locator }
        tokenController?.let { controller ->
            install(TokenAuthPlugin) { this.controller = controller }
        }
        HttpResponseValidator {
            handleResponseExceptionWithRequest { cause, request ->
                ErrorLoggingLambda(creator).invoke(cause, request)
            }
        }
        block(this)
        Unit
    }
}
