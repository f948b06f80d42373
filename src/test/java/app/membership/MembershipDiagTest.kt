package app.membership

import alternatives.waitForMainLooper
import app.client.BackendStandInTest
import Fj.MembershipViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import uistate.UiState

@RunWith(RobolectricTestRunner::class)
class MembershipDiagTest : BackendStandInTest() {
    @Test
    fun loads() {
        logInAsMember()
        val viewModel = GlobalContext.get().get<MembershipViewModel>()
        waitForMainLooper("the overview", { viewModel.uiState.value }) { viewModel.uiState.value !is UiState.UiLoading }
        println("DIAG " + viewModel.uiState.value)
    }
}
