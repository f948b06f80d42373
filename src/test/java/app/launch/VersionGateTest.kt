package app.launch

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import alternatives.waitForMainLooper
import app.client.ApiConfig
import app.tapText
import app.forceupdate.ForcedUpdateUIModel
import app.version.AppVersion
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import nl.syrirel.R
import nl.syrirel.app.maintenance.AppMaintenanceActivity
import maintenance.AppMaintenanceViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import nl.syrirel.app.splash.SplashActivity
import nl.syrirel.app.update.ForcedUpdateActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The version gate: the app checks its version with the backend when it comes to the
 * foreground; a forced update opens the update screen and its button the store, maintenance opens
 * the maintenance screen, whose retry shows it again while the backend is in maintenance and goes back to
 * the splash screen once the backend answers.
 */
@RunWith(RobolectricTestRunner::class)
class VersionGateTest {
    companion object {
        private var status = 200
        private var body = ""
        private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/v1/valid_app_version") { exchange ->
                val bytes = body.toByteArray()
                // As the backend does, an update is asked of an app that states an older version in its user agent.
                val stated = Regex("""\d+\.\d+\.\d+""").find(exchange.requestHeaders.getFirst("User-Agent").orEmpty())
                val status = if (status == 426 && stated?.value?.let(AppVersion::parse)?.let { it < AppVersion(9, 0, 0) } != true) 200 else status
                exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
                exchange.close()
            }
            start()
        }

        @JvmStatic
        @BeforeClass
        fun pointTheAppAtTheServer() {
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, "http://localhost:${server.address.port}")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
            server.stop(0)
        }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun nextStarted(): Intent {
        var started: Intent? = null
        waitForMainLooper("a started screen", { null }) { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun forcedUpdateFromTheForegroundCheckOpensTheStore() {
        status = 426
        body = """{"content":{"title":"Update the app","body":"Version 9.0.0 is needed.","image_url":null}}"""
        Robolectric.buildActivity(Activity::class.java).setup()

        val update = nextStarted()
        assertEquals(ForcedUpdateActivity::class.java.name, update.component?.className)
        assertEquals(ForcedUpdateUIModel("Update the app", "Version 9.0.0 is needed.", null), update.getSerializableExtra("EXTRA_FORCED_UPDATE"))
        val screen = Robolectric.buildActivity(ForcedUpdateActivity::class.java, update).setup().get()
        assertEquals("Update the app", screen.findViewById<TextView>(R.id.forced_update_title).text.toString())
        screen.findViewById<View>(R.id.forced_update_button).performClick()
        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun maintenanceRetryReturnsToTheSplashScreen() {
        status = 503
        body = """{"status":{"message":"Maintenance","error_class":null},"content":null}"""
        Robolectric.buildActivity(Activity::class.java).setup()
        val maintenance = nextStarted()
        assertEquals(AppMaintenanceActivity::class.java.name, maintenance.component?.className)

        val screen = Robolectric.buildActivity(AppMaintenanceActivity::class.java, maintenance).setup().get()
        // As the screen's "back to the app" button does: while the backend is still in maintenance, the screen shows again.
        tapText(screen.window.decorView, screen.getString(R.string.maintenance_action_to_app))
        val retry = screen.getViewModel<AppMaintenanceViewModel>()
        waitForMainLooper("the retry", { null }) { retry.tryAgainJob?.isCompleted == true }
        assertEquals(AppMaintenanceActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        status = 200
        body = ""
        tapText(screen.window.decorView, screen.getString(R.string.maintenance_action_to_app))

        assertEquals(SplashActivity::class.java.name, nextStarted().component?.className)
    }
}
