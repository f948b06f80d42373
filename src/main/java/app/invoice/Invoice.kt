package app.invoice

import kotlinx.datetime.LocalDate

/**
 * Immutable invoice record with billing period, due date, status, amounts and VAT; paidAt is
 * nullable, and amounts are Doubles.
 */
data class Invoice(
  val id: String,
  val name: String,
  val description: String,
  val dueDate: LocalDate,
  val status: InvoiceStatus,
  val grossAmount: Double,
  val fromDate: LocalDate,
  val toDate: LocalDate,
  val unpaidAmount: Double,
  val amountNet: Double,
  val fullAmount: Double,
  val vatAmount: Double,
  val vatPercentage: Int,
  val discount: Double,
  val paidAt: LocalDate?,
)
