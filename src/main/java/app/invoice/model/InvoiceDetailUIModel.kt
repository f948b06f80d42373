package app.invoice.model

import app.faq.ui.FAQSection
import app.invoice.InvoiceStatus
import app.faq.ui.KeyValueUIModel
import app.faq.ui.SectionUIModel
import app.ui.text.UiText
import kotlinx.collections.immutable.ImmutableList

/**
 * UI model for the invoice detail screen.
 */
data class InvoiceDetailUiModel(
    val id: String,
    val headerTitle: UiText,
    val headerDescription: UiText?,
    val headerItems: ImmutableList<KeyValueUIModel>,
    val subscriptionName: String,
    val paymentAmountSpecification: SectionUIModel<KeyValueUIModel>,
    val amountGross: UiText,
    val faqSection: FAQSection,
    val status: InvoiceStatus,
)
