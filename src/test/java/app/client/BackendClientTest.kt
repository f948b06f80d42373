/*
 * Tests the client that KtorCreator builds against a JDK HttpServer on a free local port with two
 * routes: one echoes the request's Authorization and Accept-Language headers joined by a bar, and
 * the other answers 503 with no body. setUp starts a fresh server for each test and tearDown stops
 * it. creator() points the client at that port through ApiConfig and records the listener's calls
 * in events, which the maintenance test reads back.
 */
package app.client

import app.config.AppEnvironment
import app.config.LogSettings
import app.error.MaintenanceInProgressException
import app.forceupdate.ForcedUpdateEvent
import app.loginevent.LoginEventParser
import app.settings.AsyncStringSource
import com.sun.net.httpserver.HttpServer
import event.listener.StateListener
import io.ktor.client.call.body
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.request.get
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's HTTP client against a small server on this machine, reached through the base URL setting. */
@RunWith(RobolectricTestRunner::class)
class BackendClientTest {
    private lateinit var server: HttpServer
    /**
     * Names of the StateListener calls made during a test, in call order; JUnit gives each test a
     * new instance and so an empty list.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and creator() reads it back from
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/v1/echo") { exchange ->
                val body = "${exchange.requestHeaders.getFirst("Authorization")}|" +
                    exchange.requestHeaders.getFirst("Accept-Language")
                // The declared length counts characters, which matches the bytes written as long
                // as the header values are ASCII.
                exchange.sendResponseHeaders(200, body.length.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
            createContext("/v1/down") { exchange ->
                exchange.sendResponseHeaders(503, -1)
                exchange.close()
            }
            start()
        }
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun creator(): KtorCreator {
        val listener = object : StateListener {
            override fun handleEvent(event: ForcedUpdateEvent) { events += "update" }
            override fun dismiss() { events += "maintenance" }
        }
        // ignoreUnknownKeys lets the error handler parse bodies that carry fields it does not
        // model.
        val json = Json { ignoreUnknownKeys = true }
        return KtorCreator(
            LogSettings(AppEnvironment.Production), Logger.EMPTY,
            ApiConfig("http://localhost:${server.address.port}"),
            object : AsyncStringSource { override suspend fun fetchString(): String? = null },
            ServiceLocator(),
            RemoteErrorHandler(json, object : TimetableRepository {}, listener, EmptyHolder(), LoginEventParser),
            json, ClientInfo(),
        )
    }

    @Test
    fun sendsTokenAndLanguageToTheConfiguredBaseUrl() = runBlocking {
        val tokens = object : RetryAction {
            override suspend fun retrieveToken(): String? = "abc"
            override suspend fun refreshToken(token: String): String? = null
        }
        val client = creator().createClient(tokens) {}
        val answer = client.get("/v1/echo").body<String>()
        // Expects the token from retrieveToken sent as "Bearer abc" together with SessionStore's
        // language tag. This shows that both headers reach a path resolved against the configured
        // base URL.
        assertEquals("Bearer abc|${SessionStore().getLanguageTag()}", answer)
    }

    @Test
    fun maintenanceAnswerBecomesMaintenanceError() = runBlocking {
        // No token source, since the 503 route ignores headers.
        val client = creator().createClient(null) {}
        val error = runCatching { client.get("/v1/down") }.exceptionOrNull()
        assertTrue(error is MaintenanceInProgressException)
        // The error handler must throw MaintenanceInProgressException and call dismiss exactly
        // once, with no update event.
        assertEquals(listOf("maintenance"), events)
    }
}
