package app.invoice

import kotlinx.datetime.LocalDate

/**
 * Immutable invoice row: identity, label, due date, amount and status.
 */
data class InvoiceItem(
  val id: String,
  val displayName: String,
  val description: String,
  val dueDate: LocalDate,
  val amount: Double,
  val status: InvoiceStatus,
)
