package networkdeps

import app.di3.ContextFactories
import app.device.DeviceIdFetcher
import app.client.SessionStore
import app.launch.AppNavigator
import app.launch.LogcatLogger
import auth.guest.GuestTokenPreferences
import auth.guest.GuestTokenStorage
import event.listener.StateListener
import oauth.OAuthTokenPreferences
import oauth.TokenStore
import app.prefs2.EncryptedPrefsStore
import app.settings.SettingsProvider
import org.koin.android.ext.koin.androidContext
import app.settings.AsyncStringSource
import io.ktor.client.plugins.logging.Logger
import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The remote-facing factories that no other module holds (the lesson remote's holder, the
 * member's venue id source, the widget updater, the club's repositories), loaded next to the
 * network module.
 */
object NetworkDependencies {
    val value: Module = module {
        ContextFactories()
        // The HTTP clients' request log goes to logcat.
        factory<Logger> { LogcatLogger() }
        // The device id the HTTP clients send, from Firebase Installations.
        factory<AsyncStringSource> { DeviceIdFetcher(get()) }
        // One JSON format for the backend's bodies and the bundled files; fields the app does not
        // read are skipped.
        single { Json { ignoreUnknownKeys = true } }
        // A forced update or maintenance answer of the backend opens its full-screen flow.
        factory<StateListener> { AppNavigator(androidContext()) }
        // The language and locale the requests and their answers use.
        factory { SessionStore() }
        // The encrypted preferences of the session tokens: the guest token, the member's OAuth
        // tokens and the legacy token.
        single<SettingsProvider> { EncryptedPrefsStore(androidContext()) }
        factory<GuestTokenStorage> { GuestTokenPreferences(get()) }
        factory<TokenStore> { OAuthTokenPreferences(get()) }
    }
}
