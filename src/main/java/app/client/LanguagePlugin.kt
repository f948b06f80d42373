package app.client

import app.callbacks.NullaryFunction
import app.net.util.NetUtils

object LanguagePlugin {
    /**
     * Registered under the name "DeviceLanguage"; Factory returns a fresh config on each call.
     */
    val DeviceLanguage: ClientPlugin<DeviceLanguageConfig> =
        NetUtils.create(Factory, Locals(1), "DeviceLanguage")

    object Factory : NullaryFunction<DeviceLanguageConfig> {
        override fun invoke(): DeviceLanguageConfig {
            return DeviceLanguageConfig()
        }
    }

    class AcceptLanguageLambda(private val kind: ServiceLocator) {
        suspend fun invoke(callContext: Any, builder: RequestBuilder, content: Any?) {
            // set replaces any existing Accept-Language value. The first call resolves the
            // SessionStore.
            builder.headers.set(
                "Accept-Language",
                (kind.lazyService.value as SessionStore).getLanguageTag()
            )
        }
    }
}
