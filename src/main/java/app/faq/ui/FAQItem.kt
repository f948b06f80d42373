/*
 * Holds one FAQ entry: a title paired with its body text.
 */
package app.faq.ui

import app.ui.text.UiText

public data class FAQItem(
    val title: UiText,
    val body: UiText,
)
