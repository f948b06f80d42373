/*
 * Maps each invoice text request to a string resource id and returns an unresolved UiText, adding
 * format arguments where the string needs them. Monetary values pass through one private formatter
 * first, so every amount string uses the default locale and two decimal places. Dates, names and
 * counts are inserted as given.
 */
package app.invoice.ui3

import app.invoice.InvoiceStatus
import app.invoice.viewmodel.InvoiceDetailsTextSource
import app.invoice.viewmodel.InvoiceTextFactory
import app.ui.text.UiText
import java.text.NumberFormat
import java.util.Locale

/**
 * A provider of localized strings for invoice-related UI components.
 *
 * It implements multiple interfaces to supply text for different screens.
 */
class InvoiceTextProvider : InvoiceDetailsTextSource, InvoiceTextFactory {
    /**
     * Fixed labels take no format arguments and build a new UiText on each call.
     */
    override fun getTitle() = UiText.ResourceText(2132017975)
    override fun getStatus() = UiText.ResourceText(2132017958)
    override fun getAmount() = UiText.ResourceText(2132017956)
    override fun getDueDate() = UiText.ResourceText(2132017973)
    override fun getDescription() = UiText.ResourceText(2132017979)

    override fun formattedAmount(
        amount: Double,
        name: String,
        status: InvoiceStatus
    ): UiText.ResourceText {
        // The amount is formatted once, and the status only chooses which resource receives it.
        // Every branch therefore gets the same two arguments in the same order: amount first, then
        // name. For example, 1234.5 in a US English locale becomes "1,234.50".
        val formatted = formatMoney(amount)
        return when (status) {
            InvoiceStatus.Open -> UiText.ResourceText(2132017964, formatted, name)
            InvoiceStatus.Pending -> UiText.ResourceText(2132017963, formatted, name)
            InvoiceStatus.Paid -> UiText.ResourceText(2132017965, formatted, name)
            InvoiceStatus.Overdue -> UiText.ResourceText(2132017962, formatted, name)
        }
    }

    override fun taxText(amount: Double) =
        UiText.ResourceText(2132017953, formatMoney(amount))

    override fun discountText(amount: Double) =
        UiText.ResourceText(2132017954, formatMoney(amount))

    override fun amountText(amount: Double) =
        UiText.ResourceText(2132017953, formatMoney(amount))

    /**
     * Only Overdue and Paid carry a dated line. Open and Pending yield null, so callers must
     * handle a missing status line.
     */
    override fun statusText(date: String, status: InvoiceStatus): UiText.ResourceText? =
        when (status) {
            InvoiceStatus.Overdue -> UiText.ResourceText(2132017970, date)
            InvoiceStatus.Paid -> UiText.ResourceText(2132017971, date)
            InvoiceStatus.Open, InvoiceStatus.Pending -> null
        }

    override fun overdueLabel() = UiText.ResourceText(2132017968)
    override fun pendingLabel() = UiText.ResourceText(2132017980)
    override fun paidLabel() = UiText.ResourceText(2132017976)
    override fun openLabel() = UiText.ResourceText(2132017972)

    override fun rangeText(startDate: String, endDate: String) =
        UiText.ResourceText(2132017969, startDate, endDate)

    override fun totalLabel() = UiText.ResourceText(2132017966)
    override fun emptyText() = UiText.ResourceText(2132017983)
    /**
     * The count goes in as a raw Int rather than through formatMoney.
     */
    override fun countText(count: Int) =
        UiText.ResourceText(2132017959, count)

    override fun noteLabel() = UiText.ResourceText(2132017981)
    override fun dueLabel() = UiText.ResourceText(2132017974)
    override fun unitLabel() = UiText.ResourceText(2132017960)

    // Formats with exactly two fraction digits in the default locale
    private fun formatMoney(amount: Double): String {
        // A new NumberFormat is built on every call, so a change of default locale applies from
        // the next call onward. In an English locale, 5 gives "5.00" and 3.14159 gives "3.14".
        val numberInstance = NumberFormat.getNumberInstance(Locale.getDefault())
        numberInstance.maximumFractionDigits = 2
        numberInstance.minimumFractionDigits = 2
        return numberInstance.format(amount)
    }

}
