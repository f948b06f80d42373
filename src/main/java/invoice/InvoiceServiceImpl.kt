/*
 * Fetches invoices over HTTP and turns the response bodies into the app's Invoice and InvoiceItem
 * models. Date strings become LocalDate values and status strings go through the injected
 * InvoiceStatusParser. The client and parser are the only state, shared by both fetches.
 */
package invoice

import app.invoice.Invoice
import app.invoice.InvoiceItem
import app.invoice.response.InvoiceDetailResponse
import app.invoice.response.InvoiceOverviewResponse
import friend.source.FriendApi
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.datetime.LocalDate

class InvoiceServiceImpl(
    private val client: HttpClient,
    private val statusParser: InvoiceStatusParser,
) : FriendApi {

    override suspend fun fetchInvoice(id: String): Invoice {
        // Any deserialization error is thrown from body() before any field is read.
        val invoiceResponse: InvoiceDetailResponse = client.get("/v1/invoices/$id").body()

        // Dates are parsed as ISO strings such as 2024-03-31. A malformed date or an unknown
        // status throws, so one bad field fails the whole call.
        val dueDate = LocalDate.parse(invoiceResponse.dueDate)
        val status = statusParser.parseStatus(invoiceResponse.status)

        val period = invoiceResponse.period
        val startDate = LocalDate.parse(period.startDate)
        val endDate = LocalDate.parse(period.endDate)

        // A null paidDate stays null; only a present value is parsed.
        val paidAt = invoiceResponse.paidDate?.let(LocalDate::parse)

        return Invoice(
            id = invoiceResponse.invoiceId,
            name = invoiceResponse.displayName,
            description = invoiceResponse.description,
            dueDate = dueDate,
            status = status,
            grossAmount = invoiceResponse.amountGross,
            fromDate = startDate,
            toDate = endDate,
            unpaidAmount = invoiceResponse.amountToPay,
            amountNet = invoiceResponse.amountNet,
            fullAmount = invoiceResponse.fullAmount,
            vatAmount = invoiceResponse.vatAmount,
            vatPercentage = invoiceResponse.vatPercentage,
            discount = invoiceResponse.discount,
            paidAt = paidAt,
        )
    }

    override suspend fun fetchInvoices(): List<InvoiceItem> {
        val overviewInvoiceResponse: InvoiceOverviewResponse = client.get("/v1/invoices/").body()

        // Each overview entry becomes one InvoiceItem in the same order, with grossAmount used as
        // amount. One unparsable date or status throws for the whole list.
        return overviewInvoiceResponse.invoices.map { invoice ->
            InvoiceItem(
                id = invoice.id,
                displayName = invoice.displayName,
                description = invoice.description,
                dueDate = LocalDate.parse(invoice.dueDate),
                amount = invoice.grossAmount,
                status = statusParser.parseStatus(invoice.status)
            )
        }
    }
}
