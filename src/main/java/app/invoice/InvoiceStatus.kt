package app.invoice

/**
 * Payment state of an invoice, as parsed from the backend's status text.
 */
enum class InvoiceStatus {
    Open,
    Pending,
    Overdue,
    Paid
}
