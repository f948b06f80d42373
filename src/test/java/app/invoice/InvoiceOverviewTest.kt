package app.invoice

import alternatives.waitForMainLooper
import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.invoice.viewmodel.NavState
import app.profile.openProfileHost
import nl.syrirel.app.R
import nl.syrirel.app.user.profile.invoice.InvoiceNavigationFragment
import nl.syrirel.app.user.profile.navigation.UserProfileNavigationActivity
import org.robolectric.Robolectric
import profilenavigation.UserProfileNavigationArgs
import app.client.BackendStandInTest
import app.invoice.viewmodel.InvoiceDetailsViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import uistate.UiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.ui.util.resolve
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.invoice.model.InvoiceUIModel
import app.invoice.ui4.InvoiceItem
import app.nodes
import app.theme2.setViewContent

/**
 * The profile's invoices option opens the invoices, which list the member's invoices from the
 * backend, each marked by its status; an invoice's details show its status, subscription and amount lines.
 */
@RunWith(RobolectricTestRunner::class)
class InvoiceOverviewTest : BackendStandInTest() {

    @Test
    fun profileOpensTheInvoicesWhichListTheMembersInvoices() {
        logInAsMember()
        val host = openProfileHost()
        // As the profile's invoices option does.
        host.navController.navigate(R.id.action_userProfile_to_invoices)
        waitForMainLooper("the invoices screen", { host.childFragmentManager.fragments }) {
            host.childFragmentManager.primaryNavigationFragment is InvoiceNavigationFragment
        }
        // The overview's view model as the app's Koin module builds it (under Robolectric the
        // host's shared-transition layout places its screens at zero size, so the list is read
        // from the view model).
        val viewModel = GlobalContext.get().get<NavState>()
        waitForMainLooper("the member's invoices", { viewModel.uiState.value }) { viewModel.uiState.value.dataOrNull() != null }
        val overview = viewModel.uiState.value.dataOrNull()!!
        assertEquals(listOf("Membership April", "Membership March"), overview.visibleInvoices.map { it.displayName })
        // The amount alone, whatever the status (the row's icon tells it); the invoices' questions below.
        assertEquals(listOf("€ 39.95", "€ 39.95"), overview.visibleInvoices.map { text(it.amountGross) })
        assertEquals("Questions about your invoice", text(overview.faqSection.title))
        assertFalse(overview.showAllInvoices)
        viewModel.onShowAllInvoicesClicked()
        assertTrue(viewModel.uiState.value.dataOrNull()!!.showAllInvoices)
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
        // The status line, paid date and period in the header; four amount lines (full amount, discount, net, VAT).
        assertEquals("Paid (due 1 March 2026)", text(invoice.headerDescription!!))
        assertEquals(listOf("Payment date", "Period"), invoice.headerItems.map { text(it.key) })
        assertEquals("Specification", text(invoice.paymentAmountSpecification.title.key))
        assertEquals(
            listOf("All clubs, monthly: € 44.95", "Discount: - € 5.00", "Amount excl. VAT: € 33.02", "VAT 21%: € 6.93"),
            invoice.paymentAmountSpecification.items.map { "${text(it.key)}: ${text(it.value!!)}" },
        )
        assertEquals("When is the amount collected?", text(invoice.faqSection.faqItems.single().title))
    }

    private fun text(text: app.ui.text.UiText) = resolve(ApplicationProvider.getApplicationContext(), text)

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun overdueInvoiceIsMarkedOrangeAndAnOpenOneStandsOut() {
        // The invoice list's rows, one for each status.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setViewContent { Column { InvoiceStatus.entries.forEach {
            InvoiceItem(InvoiceUIModel(it.name, it.name, "", "1 May 2026", app.ui.text.UiText.Plain("€ 39.95"), it), {})
        } } } }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        fun bounds(status: InvoiceStatus) = nodes(view).first { status.name in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.boundsInRoot
        fun mark(status: InvoiceStatus) = bounds(status).center.let { picture.getPixel(it.x.toInt(), it.y.toInt()) }
        fun isGrey(colour: Int) = Color.red(colour) == Color.green(colour) && Color.green(colour) == Color.blue(colour)
        assertEquals(0xFFF57D20.toInt(), mark(InvoiceStatus.Overdue))
        assertFalse(isGrey(mark(InvoiceStatus.Open)))
        assertTrue(isGrey(mark(InvoiceStatus.Paid)) && isGrey(mark(InvoiceStatus.Pending)))
        // The same grey for paid and pending: their marks differ in shape (more than an edge pixel's shade).
        fun shape(status: InvoiceStatus) = bounds(status).let { b -> List(b.width.toInt() * b.height.toInt()) {
            Color.red(picture.getPixel(b.left.toInt() + it % b.width.toInt(), b.top.toInt() + it / b.width.toInt())) } }
        assertTrue(shape(InvoiceStatus.Paid).zip(shape(InvoiceStatus.Pending)).count { (a, b) -> Math.abs(a - b) > 32 } > 20)
    }
}
