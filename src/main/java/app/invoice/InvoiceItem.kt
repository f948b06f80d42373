package app.invoice

import f8.j

/**
 * Holds one amount with its own due date and InvoiceStatus.
 */
data class InvoiceItem(
  val id: String,
  val displayName: String,
  val description: String,
  val dueDate: j,
  val amount: Double,
  val status: InvoiceStatus,
)
