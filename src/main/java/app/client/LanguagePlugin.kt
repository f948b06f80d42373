/*
 * Defines a Ktor client plugin that sets the Accept-Language header on each outgoing request,
 * using the language tag of a lazily resolved SessionStore.
 */
package app.client

import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.request.HttpRequestBuilder

object LanguagePlugin {
    val DeviceLanguage: ClientPlugin<DeviceLanguageConfig> =
        createClientPlugin("DeviceLanguage", Factory) {
            // This is read once when the plugin is installed, but the session store behind it is
            // only resolved on the first request.
            val languageProvider = pluginConfig.languageProvider
            onRequest { request, content ->
                AcceptLanguageLambda(languageProvider).invoke(this, request, content)
            }
        }

    object Factory : () -> DeviceLanguageConfig {
        override fun invoke(): DeviceLanguageConfig {
            return DeviceLanguageConfig()
        }
    }

    class AcceptLanguageLambda(private val kind: ServiceLocator) {
        suspend fun invoke(callContext: Any, builder: HttpRequestBuilder, content: Any?) {
            // set replaces any Accept-Language value already on the request instead of adding a
            // second one.
            builder.headers.set(
                "Accept-Language",
                kind.lazyService.value.getLanguageTag()
            )
        }
    }
}
