/*
 * Groups FAQ entries under one title in an immutable list.
 */
package app.faq.ui

import kotlinx.collections.immutable.ImmutableList
import app.ui.text.UiText

public data class FAQSection(
    val title: UiText,
    val faqItems: ImmutableList<FAQItem>,
)
