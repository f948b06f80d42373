package userpush

import alternatives.waitForMainLooper
import app.client.BackendStandInTest
import app.push2.PushSettings
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import oauth.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Push topic settings: the member's topics load from the backend, and changed topics are saved there. */
@RunWith(RobolectricTestRunner::class)
class UserPushSettingsTest : BackendStandInTest() {

    @Test
    fun topicsLoadAndChangedTopicsAreSaved() {
        logInAsMember()
        // As the push settings screen gets its view model.
        val viewModel = GlobalContext.get().get<UserPushSettingsViewModel>()
        viewModel.loadPushSettings()
        waitForMainLooper("the topics", { viewModel.uiState.value }) { viewModel.settings.value != null }
        val loaded = viewModel.settings.value!!
        assertEquals(listOf(true, true, false), listOf(loaded.areRecentsEnabled, loaded.areBookingsEnabled, loaded.areNewsEnabled))

        viewModel.sendPushSettings(PushSettings(recents = false, bookings = true, news = true))
        val token = GlobalContext.get().get<TokenStore>().getAccessToken()
        val saved = { Json.parseToJsonElement(runBlocking { client(token).get("/v1/push_settings").bodyAsText() }).jsonObject }
        waitForMainLooper("the saved topics", { saved() }) { saved()["news"]!!.jsonPrimitive.boolean }
        assertEquals(false, saved()["recents"]!!.jsonPrimitive.boolean)
    }
}
