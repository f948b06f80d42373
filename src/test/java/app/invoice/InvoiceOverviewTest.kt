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
import app.invoice.viewmodel.InvoiceDetailsViewModel
import app.invoice.viewmodel.NavState
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import uistate.UiState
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

/**
 * The invoice overview loads the member's invoices and shows the first four until all are asked
 * for; an invoice's details show its status, subscription and amount lines.
 */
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

    @Test
    fun detailsOfAPaidInvoice() {
        logInAsMember()
        // As the invoice host's details route resolves it, with the invoice id of the route.
        val viewModel = GlobalContext.get().get<InvoiceDetailsViewModel> { parametersOf("i1") }
        waitForMainLooper("the invoice", { viewModel.state.value }) { viewModel.state.value !is UiState.UiLoading }
        val invoice = viewModel.state.value.dataOrNull()!!
        assertEquals(InvoiceStatus.Paid, invoice.status)
        assertEquals("All clubs, monthly", invoice.subscriptionName)
        // Paid date and period in the header; four amount lines (full amount, discount, net, VAT).
        assertEquals(2, invoice.headerItems.size)
        assertEquals(4, invoice.paymentAmountSpecification.items.size)
    }
}
