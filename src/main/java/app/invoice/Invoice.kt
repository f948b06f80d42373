package app.invoice

import f8.j

/**
 * Money amounts are held as Double; only paidAt may be null.
 */
data class Invoice(
  val id: String,
  val name: String,
  val description: String,
  val dueDate: j,
  val status: InvoiceStatus,
  val grossAmount: Double,
  val fromDate: j,
  val toDate: j,
  val unpaidAmount: Double,
  val amountNet: Double,
  val fullAmount: Double,
  val vatAmount: Double,
  val vatPercentage: Int,
  val discount: Double,
  val paidAt: j?,
)
