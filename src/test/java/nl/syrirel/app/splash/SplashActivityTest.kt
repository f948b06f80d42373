/*
 * Runs SplashActivity against a local HTTP server that answers the app-version check. A Koin
 * module supplies the splash view model, built from fakes that record their calls in one list. The
 * activity is started with the logout type "expired". The test moves the main looper forward until
 * the splash screen starts another activity. It then checks the welcome screen, the logout type
 * handed on under another key, that the splash screen finishes, and the order in which the logout
 * and the token-cleared flag happened.
 */
package nl.syrirel.app.splash

import android.content.Intent
import android.os.Looper
import app.client.ApiConfig
import app.client.ClientInfo
import app.client.EmptyHolder
import app.client.KtorCreator
import app.client.RemoteErrorHandler
import app.client.ServiceLocator
import app.client.TimetableRepository
import app.config.AppEnvironment
import app.config.LogSettings
import app.domain.profile.BoolSource
import app.forceupdate.ForcedUpdateEvent
import app.loginevent.LoginEventParser
import app.session.LoggedInCheck
import app.session3.SessionRepository
import app.settings.AsyncStringSource
import app.splash.SplashArgs
import app.splash2.Navigator2
import app.version.AppVersionApi
import com.sun.net.httpserver.HttpServer
import event.listener.StateListener
import feedback.source.FlagReader
import feedback.source.FlagSource
import feedback.source.FlagWriter
import flags.Flag
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import nl.syrirel.app.loginwelcome.LoginWelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import push.domain.DeletePushToken
import splash.SplashViewModel
import version.ApiSource

/** The app start: the splash screen checks the app version with the backend, then opens the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * Port 0 lets the system pick a free port, which the client later reads from
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        // Every request whose path starts with this context gets a 200 response. A length of -1
        // tells HttpServer there is no response body.
        createContext("/v1/valid_app_version") { exchange ->
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun tearDown() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0)
    }

    @Test
    fun splashOpensLoginWelcomeAfterTheVersionCheck() {
        // ignoreUnknownKeys keeps error-body parsing from failing on fields the models do not
        // declare.
        val json = Json { ignoreUnknownKeys = true }
        val logSettings = LogSettings(AppEnvironment.Production)
        val listener = object : StateListener {
            override fun handleEvent(event: ForcedUpdateEvent) = Unit
            override fun dismiss() = Unit
        }
        // The Ktor client's base URL points at the local server, so the version check is answered
        // by the handler above.
        val client = KtorCreator(
            logSettings, Logger.EMPTY,
            ApiConfig("http://localhost:${server.address.port}"),
            object : AsyncStringSource { override suspend fun fetchString(): String? = null },
            ServiceLocator(),
            RemoteErrorHandler(json, object : TimetableRepository {}, listener, EmptyHolder(), LoginEventParser),
            json, ClientInfo(),
        ).createClient(null) {}
        // calls records the session logout and the flag writes in the order they happen.
        val calls = mutableListOf<String>()
        // One state flow serves every flag, so observeFlag returns the same value whichever flag
        // is asked for.
        val flags = MutableStateFlow<Boolean?>(null)
        val flagSource = object : FlagSource {
            override fun observeFlag(flag: Flag) = flags
            // Each flag write is recorded as "flag=value" using the flag's toString, which the
            // final assertion builds the same way.
            override suspend fun setFlag(flag: Flag, value: Boolean) { calls += "$flag=$value"; flags.value = value }
        }
        val sessions = object : SessionRepository {
            override suspend fun syncPushToken() = Unit
            override suspend fun logout() { calls += "logout" }
            override suspend fun saveSession(pushSettings: app.push2.PushSettings) = Unit
            override suspend fun loadSession() = error("not used")
        }
        // The app's start holds the rest; the splash view model here talks to this test's server.
        loadKoinModules(module {
                single { logSettings }
                viewModel { (args: SplashArgs) ->
                    SplashViewModel(
                        object : LoggedInCheck { override fun invoke() = false },
                        object : BoolSource { override fun invoke() = false },
                        ApiSource(AppVersionApi(client)),
                        args,
                        FlagReader(flagSource),
                        DeletePushToken(sessions, FlagWriter(flagSource)),
                    )
                }
                // A new Navigator2 is made for each activity passed in as a parameter.
                factory { (activity: android.app.Activity) -> Navigator2(activity) }
            })

        // Frames run only as the test clock moves on, so the splash screen's animation cannot keep
        // the main looper busy for ever.
        ShadowChoreographer.setPaused(true)
        // The logout type goes in under "ExtraLogoutType", and it is expected back under
        // "KeyLogoutType" on the started intent.
        val intent = Intent().putExtra("ExtraLogoutType", "expired")
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // The loop gives up after ten real seconds. Each pass moves the paused looper 100 ms and
        // sleeps 10 ms, so the HTTP exchange on other threads can finish.
        val deadline = System.currentTimeMillis() + 10_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            started = shadowOf(activity).nextStartedActivity
            Thread.sleep(10)
        }

        // The safe calls make a timeout show up as an assertion mismatch against null instead of a
        // NullPointerException.
        assertEquals(LoginWelcomeActivity::class.java.name, started?.component?.className)
        assertEquals("expired", started?.getStringExtra("KeyLogoutType"))
        assertTrue(activity.isFinishing)
        // The order is exact: the session logout must come before the token-cleared flag is set to
        // true.
        assertEquals(listOf("logout", "${Flag.FirebaseMessagingTokenCleared}=true"), calls)
    }
}
