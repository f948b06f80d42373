package performance

import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.client.ApiConfig
import app.client.BackendStandInTest
import app.livedata.UiState
import app.performance.PerformanceViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import performance.ui.PerformanceArgs

/** The performance tab's overview, as the app's start registers its view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PerformanceOverviewTest : BackendStandInTest() {

    @Test
    fun overviewShowsTheMembersStreakAndTimeInClub() = runBlocking<Unit> {
        val token = AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
            .signIn("1000001", "1234AB", true).sessionId
        // Only the signed-in client is this test's; the rest is the app's own wiring.
        loadKoinModules(module { single(named("OAuthRetrofit")) { client(token) } })
        val viewModel = GlobalContext.get().get<PerformanceViewModel> { parametersOf(PerformanceArgs(null)) }

        val overview = withTimeout(20_000) {
            viewModel.trainingList.first { it.overallStreak?.title?.endsWith("weeks in a row") == true }
        }
        assertFalse(overview.isGuestUser)
        assertEquals(true, overview.average?.value?.endsWith("min"))
        assertFalse(viewModel.pageState.value is UiState.ErrorState)
    }
}
