package app.invoice.model

import app.faq.ui.FAQSection
import app.faq.ui.KeyValueUIModel
import app.faq.ui.SectionUIModel
import app.ui.text.UiText

/**
 * UI model for the invoice detail screen.
 */
data class InvoiceDetailUIModel(
    val id: String,
    val headerTitle: UiText,
    val headerDescription: UiText?,
    val headerItems: M7.b_2<KeyValueUIModel>,
    val subscriptionName: String,
    val paymentAmountSpecification: SectionUIModel<KeyValueUIModel>,
    val amountGross: UiText,
    val faqSection: FAQSection,
    val status: InvoiceStatus,
)
