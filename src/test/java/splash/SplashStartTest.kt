package splash

import android.os.Looper
import app.client.ApiConfig
import app.client.ClientInfo
import app.client.EmptyHolder
import app.client.KtorCreator
import app.client.RemoteErrorHandler
import app.client.ServiceLocator
import app.client.SessionStore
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.domain.DeletePushToken
import version.ApiSource

/** The splash start: the app version check against the backend, the push token check, then the route. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/v1/valid_app_version") { exchange ->
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }
    private val flags = MutableStateFlow<Boolean?>(null)
    private val calls = mutableListOf<String>()

    @After
    fun tearDown() {
        server.stop(0)
        stopKoin()
    }

    @Test
    fun checksVersionClearsPushTokenAndOpensLoginWelcome() {
        // The Application starts Koin with the app's modules; this test runs on its own.
        stopKoin()
        startKoin { modules(module { single { SessionStore() } }) }
        val json = Json { ignoreUnknownKeys = true }
        val listener = object : StateListener {
            override fun handleEvent(event: ForcedUpdateEvent) { calls += "update" }
            override fun dismiss() { calls += "maintenance" }
        }
        val client = KtorCreator(
            LogSettings(AppEnvironment.Production), Logger.EMPTY,
            ApiConfig("http://localhost:${server.address.port}"),
            object : AsyncStringSource { override suspend fun fetchString(): String? = null },
            ServiceLocator(),
            RemoteErrorHandler(json, object : TimetableRepository {}, listener, EmptyHolder(), LoginEventParser),
            json, ClientInfo(),
        ).createClient(null) {}
        val flagSource = object : FlagSource {
            override fun observeFlag(flag: Flag) = flags
            override suspend fun setFlag(flag: Flag, value: Boolean) { calls += "$flag=$value"; flags.value = value }
        }
        val sessions = object : SessionRepository {
            override suspend fun syncPushToken() = Unit
            override suspend fun logout() { calls += "logout" }
            override suspend fun saveSession(pushSettings: app.push2.PushSettings) = Unit
            override suspend fun loadSession() = error("not used")
        }
        val viewModel = SplashViewModel(
            object : LoggedInCheck { override fun invoke() = false },
            object : BoolSource { override fun invoke() = false },
            ApiSource(AppVersionApi(client)),
            SplashArgs(null, null, false, null, null, "expired"),
            FlagReader(flagSource),
            DeletePushToken(sessions, FlagWriter(flagSource)),
        )
        val navigation = GlobalScope.async(Dispatchers.IO) { viewModel.navigationEventsFlow.first().value }

        viewModel.checkForcedUpdate()
        val deadline = System.currentTimeMillis() + 10_000
        while (!navigation.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(SplashNavigation.OpenLoginWelcome("expired"), navigation.getCompleted())
        assertEquals(listOf("logout", "${Flag.FirebaseMessagingTokenCleared}=true"), calls)
    }
}
