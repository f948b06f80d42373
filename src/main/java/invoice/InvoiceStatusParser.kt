/*
 * Maps a status string to an InvoiceStatus regardless of letter case.
 */
package invoice

import app.invoice.InvoiceStatus

class InvoiceStatusParser {

    /**
     * For example "PAID" and "Paid" both give Paid, and any other text throws
     * IllegalArgumentException.
     */
    fun parseStatus(status: String): InvoiceStatus =
        when (status.lowercase()) {
            "overdue" -> InvoiceStatus.Overdue
            "pending" -> InvoiceStatus.Pending
            "open" -> InvoiceStatus.Open
            "paid" -> InvoiceStatus.Paid
            else -> throw IllegalArgumentException("Unknown status: $status")
        }
}
