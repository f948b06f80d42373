/*
 * One invoice row: name, description, due date, gross amount and status.
 */
package app.invoice.model

import app.invoice.InvoiceStatus
import app.ui.text.UiText

data class InvoiceUIModel(
    val id: String,
    val displayName: String,
    val description: String,
    val dueDate: String,
    val amountGross: UiText,
    val status: InvoiceStatus
)
