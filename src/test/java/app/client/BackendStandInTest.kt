package app.client

import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.config.AppEnvironment
import app.config.LogSettings
import app.error.RemoteError
import app.feedback.FeatureFeedbackAnswer
import app.feedback.FeatureId
import app.feedback.Rating
import app.loginevent.LoginEventParser
import app.settings.AsyncStringSource
import event.listener.StateListener
import feature.remote.FeatureServiceImpl
import feature.remote.FeatureTypeMapping
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the backend stand-in of stubs/backend for a test and builds the app's client against it. */
abstract class BackendStandInTest {
    private lateinit var server: Process

    @Before
    fun setUp() {
        val root = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .first { File(it, "stubs/backend/server.py").exists() }
        server = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0").directory(root)
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        val port = server.inputStream.bufferedReader().readLine().substringAfterLast(':')
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://localhost:$port")
    }

    @After
    fun tearDown() {
        server.destroy()
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
    }

    protected fun client(token: String?) = KtorCreator(
        LogSettings(AppEnvironment.Production), Logger.EMPTY, ApiConfig(),
        object : AsyncStringSource { override suspend fun fetchString(): String? = null },
        ServiceLocator(),
        RemoteErrorHandler(Json, object : TimetableRepository {}, object : StateListener {
            override fun handleEvent(event: app.forceupdate.ForcedUpdateEvent) = Unit
            override fun dismiss() = Unit
        }, EmptyHolder(), LoginEventParser),
        Json, ClientInfo(),
    ).createClient(token?.let {
        object : RetryAction {
            override suspend fun retrieveToken(): String? = it
            override suspend fun refreshToken(token: String): String? = null
        }
    }) {}
}
