/*
 * Checks the performance overview as the app's dependency graph supplies its view model after a
 * member logs in. The test waits for the streak text to appear, then checks the guest flag, the
 * average's unit and that no error was raised.
 */
package performance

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
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import performance.ui.PerformanceArgs

/** The performance tab's overview, as the app's start registers its view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PerformanceOverviewTest : BackendStandInTest() {

    @Test
    fun overviewShowsTheMembersStreakAndTimeInClub() = runBlocking<Unit> {
        logInAsMember()
        // The view model is created with PerformanceArgs(null) as its parameter.
        val viewModel = GlobalContext.get().get<PerformanceViewModel> { parametersOf(PerformanceArgs(null)) }

        val overview = withTimeout(20_000) {
            // Earlier emissions without the streak title are skipped, and after twenty seconds
            // withTimeout fails the test.
            viewModel.trainingList.first { it.overallStreak?.title?.endsWith("weeks in a row") == true }
        }
        assertFalse(overview.isGuestUser)
        assertEquals(true, overview.average?.value?.endsWith("min"))
        assertFalse(viewModel.pageState.value is UiState.ErrorState)
    }
}
