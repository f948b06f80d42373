package app.invoice

/**
 * Payment state of an invoice, as parsed from the backend's status text. The invoice row picks its
 * mark by ordinal in this order: Overdue orange, Open highlighted, Paid and Pending grey.
 */
enum class InvoiceStatus {
    Overdue,
    Open,
    Paid,
    Pending
}
