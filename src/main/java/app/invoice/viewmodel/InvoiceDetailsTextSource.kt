/*
 * Supplies resource texts; the fetch job builds its FAQ section from the description, due date and
 * amount texts.
 */
package app.invoice.viewmodel

import app.ui.text.UiText

interface InvoiceDetailsTextSource {

    fun getTitle(): UiText.ResourceText

    fun getDueDate(): UiText.ResourceText

    fun getDescription(): UiText.ResourceText

    fun getStatus(): UiText.ResourceText

    fun getAmount(): UiText.ResourceText
}
