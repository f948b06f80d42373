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
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the backend stand-in of stubs/backend for a test and builds the app's client against it. */
abstract class BackendStandInTest {
    private lateinit var server: Process

    companion object {
        private var port = 0

        /**
         * The port is chosen, and the app's base URL set to it, before the app starts, so the
         * clients the app's start builds reach the stand-in too.
         */
        @JvmStatic
        @BeforeClass
        fun choosePort() {
            port = java.net.ServerSocket(0).use { it.localPort }
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://localhost:$port")
        }

        @JvmStatic
        @AfterClass
        fun clearBaseUrl() {
            System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
        }
    }

    /** Entries of the member's profile that differ from the seed's (stubs/backend/seed.json) for this test class. */
    protected open val profileChanges: Map<String, Any> = emptyMap()

    /** Other changes this test class makes to the seed's data (its lessons, class types, the member's contracts). */
    protected open fun changeSeed(seed: org.json.JSONObject) = Unit

    @Before
    fun setUp() {
        val root = generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
            .first { File(it, "stubs/backend/server.py").exists() }
        // The seed, with the profile entries and other changes of this test class.
        val seed = File(root, "stubs/backend/seed.json").let { file ->
            File.createTempFile("seed", ".json").apply {
                deleteOnExit()
                writeText(org.json.JSONObject(file.readText()).apply {
                    profileChanges.forEach { (key, value) -> getJSONObject("member").getJSONObject("profile").put(key, value) }
                    changeSeed(this)
                }.toString())
            }
        }
        server = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "$port", "--seed", seed.path).directory(root)
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        server.inputStream.bufferedReader().readLine()
    }

    @After
    fun tearDown() {
        server.destroy()
        server.waitFor()
    }

    /**
     * Logs the member (or the seed's other member with that e-mail) in as the app's login page does: the e-mail and password go to the page the
     * app's auth repository names, and the code it redirects with is exchanged by the app.
     */
    protected fun logInAsMember(email: String = "member@example.com") {
        val transport = org.koin.core.context.GlobalContext.get().get<app.transport.Transport>()
        val login = transport.getChannel(null)
        val query = java.net.URI(login.url).rawQuery.split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
        val form = (query + mapOf("email" to java.net.URLEncoder.encode(email, "UTF-8"), "password" to "secret", "state" to login.state))
            .entries.joinToString("&") { "${it.key}=${it.value}" }
        val page = java.net.URL(login.url.substringBefore('?')).openConnection() as java.net.HttpURLConnection
        page.instanceFollowRedirects = false
        page.requestMethod = "POST"
        page.doOutput = true
        page.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        page.outputStream.use { it.write(form.toByteArray()) }
        val code = page.getHeaderField("Location").substringAfter("code=").substringBefore('&')
        runBlocking { transport.sendText(code) }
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
