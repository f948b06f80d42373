package app.invoice

import alternatives.waitForMainLooper
import app.auth.config.AuthConfigImpl
import app.auth.remote.AuthServiceImpl
import app.auth.remote.LoginResponseMapper
import app.client.ApiConfig
import app.client.BackendStandInTest
import app.client.SessionStore
import app.date.formatting.DateLabelFormatter
import app.invoice.ui3.InvoiceTextProvider
import app.invoice.viewmodel.NavState
import app.ui.theme.StyleResourceProvider
import friend.source.FriendApiAdapter
import invoice.InvoiceServiceImpl
import invoice.InvoiceStatusParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The invoice overview loads the member's invoices and shows the first four until all are asked for. */
@RunWith(RobolectricTestRunner::class)
class InvoiceOverviewTest : BackendStandInTest() {

    @Test
    fun listsTheInvoicesAndExpandsOnShowAll() {
        val token = runBlocking {
            AuthServiceImpl(client(null), AuthConfigImpl(ApiConfig()), LoginResponseMapper())
                .signIn("1000001", "1234AB", true).sessionId
        }
        val texts = InvoiceTextProvider()
        val viewModel = NavState(
            FriendApiAdapter(InvoiceServiceImpl(client(token), InvoiceStatusParser())),
            texts, texts, DateLabelFormatter(SessionStore(), StyleResourceProvider()),
        )

        waitForMainLooper("the invoices", { viewModel.uiState.value }) { viewModel.uiState.value.dataOrNull() != null }
        val overview = viewModel.uiState.value.dataOrNull()!!
        assertTrue(overview.invoiceList.isNotEmpty())
        assertEquals(overview.invoiceList.take(4), overview.visibleInvoices)

        viewModel.onShowAllInvoicesClicked()
        assertEquals(overview.invoiceList, viewModel.uiState.value.dataOrNull()!!.visibleInvoices)
    }
}
