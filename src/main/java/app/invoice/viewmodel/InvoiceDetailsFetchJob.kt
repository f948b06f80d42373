/*
 * Builds the invoice detail screen model for a view model. It marks the state as loading, looks up
 * the invoice by the view model's id, turns the invoice's fields into texts through the mapper's
 * text factory, date formatter and text source, and publishes the result as success. Nothing here
 * catches errors, so a failing lookup or formatter call propagates to the caller. For
 * InvoiceDetailsViewModel.load, that caller logs the error and sets an error state.
 */
package app.invoice.viewmodel

import app.faq.ui.FAQItem
import app.faq.ui.FAQSection
import app.faq.ui.KeyValueUIModel
import app.faq.ui.SectionUIModel
import app.invoice.InvoiceStatus
import app.invoice.model.InvoiceDetailUiModel
import app.ui.text.UiText
import app.ui.state.setLoading
import app.ui.state.setSuccess
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class InvoiceDetailsFetchJob(val viewModel: InvoiceDetailsViewModel) {
    suspend fun run() {
        // Loading is set before the lookup, so a retry shows loading again until success or error
        // replaces it.
        viewModel.uiState.setLoading()
        val invoice = viewModel.repository.find(viewModel.invoiceId)
        val mapper = viewModel.mapper
        val textFactory = mapper.textFactory

        val grossAmount = invoice.grossAmount
        val description = invoice.description
        val status = invoice.status
        val amount = textFactory.formattedAmount(grossAmount, description, status)

        val totalLabel = textFactory.totalLabel()
        val urlResolver = mapper.urlResolver
        val paidAt = invoice.paidAt
        val paidDate = if (paidAt != null) urlResolver.formatLongDateNoDayName(paidAt) else null
        val paidModel = KeyValueUIModel(totalLabel, paidDate)
        val periodTitle = textFactory.pendingLabel()
        val fromDate = urlResolver.formatLongDateNoDayName(invoice.fromDate)
        val toDate = urlResolver.formatLongDateNoDayName(invoice.toDate)
        // The paid row is only shown for paid invoices with a known payment date.
        val invoiceStatusModels = listOfNotNull(
            if (status != InvoiceStatus.Paid || paidAt == null) null else paidModel,
            KeyValueUIModel(periodTitle, textFactory.rangeText(fromDate.text, toDate.text)),
        ).toImmutableList()

        val statusText = textFactory.statusText(urlResolver.formatLongDateNoDayName(invoice.dueDate).text, status)

        val sectionTitle = KeyValueUIModel(textFactory.emptyText(), null)
        // There are four rows in fixed order: the description with the full amount, the discount,
        // the net amount, and the VAT percentage with the VAT amount.
        val items = persistentListOf(
            KeyValueUIModel(UiText.PlainText(description), textFactory.amountText(invoice.fullAmount)),
            KeyValueUIModel(textFactory.overdueLabel(), textFactory.discountText(invoice.discount)),
            KeyValueUIModel(textFactory.paidLabel(), textFactory.amountText(invoice.amountNet)),
            KeyValueUIModel(textFactory.countText(invoice.vatPercentage), textFactory.amountText(invoice.vatAmount)),
        )
        val keyValueUiModel = SectionUIModel(sectionTitle, items)

        val taxText = textFactory.taxText(grossAmount)

        val textSource = mapper.textSource
        val faqTitle = textSource.getDescription()
        val faqItemModel = FAQItem(textSource.getDueDate(), textSource.getAmount())
        val faqUiModel = FAQSection(faqTitle, persistentListOf(faqItemModel))

        val uiStatus = InvoiceDetailsMapper.toUiStatus(status)

        val model = InvoiceDetailUiModel(
            invoice.id,
            amount,
            statusText,
            invoiceStatusModels,
            invoice.description,
            keyValueUiModel,
            taxText,
            faqUiModel,
            uiStatus
        )
        viewModel.uiState.setSuccess(model)
    }
}
