package app.faq.ui

import M7.b_2
import app.ui.text.UiText

/**
 * Groups FAQItem entries under a single section title.
 */
public data class FAQSection(
    val title: UiText,
    val faqItems: b_2<FAQItem>,
)
