/*
 * Holds either a lesson with its click callback (kind 0) or an invoice with its callback (kind 1),
 * and renders the matching composable when invoked.
 */
package app.ui.schedule

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.invoice.model.InvoiceUIModel
import app.invoice.ui4.InvoiceComponents
import app.schedule.model.ClassUIModel

/**
 * onClick is stored as (Nothing) -> Unit, a supertype of both callback types. invoke casts it back
 * to the type its constructor took.
 */
class LessonInvoiceComposable private constructor(
  val kind: Int,
  val onClick: (Nothing) -> Unit,
  val modifier: Modifier,
  val item: Any
) {
  constructor(onClick: (ClassUIModel) -> Unit, lesson: ClassUIModel, modifier: Modifier) :
    this(0, onClick, modifier, lesson)

  constructor(invoice: InvoiceUIModel, onClick: (InvoiceUIModel) -> Unit, modifier: Modifier) :
    this(1, onClick, modifier, invoice)

  @Composable operator fun invoke() {
    when (kind) {
      0 -> {
        BookingStatusBadge(onClick as (ClassUIModel) -> Unit, item as ClassUIModel, modifier)
      }
      else -> {
        InvoiceComponents.InvoiceItem(
          item as InvoiceUIModel,
          onClick as (InvoiceUIModel) -> Unit,
          modifier
        )
      }
    }
  }
}
