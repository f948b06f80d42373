/*
 * Produces the resource texts for invoice details: labels, formatted amounts, a date range, and
 * status and VAT lines. Each method returns a ResourceText, and statusText alone may return null.
 */
package app.invoice.viewmodel

import app.invoice.InvoiceStatus
import app.ui.text.UiText

interface InvoiceTextFactory {

    fun emptyText(): UiText.ResourceText

    fun amountText(amount: Double): UiText.ResourceText

    fun totalLabel(): UiText.ResourceText

    fun paidLabel(): UiText.ResourceText

    fun overdueLabel(): UiText.ResourceText

    /**
     * The date arrives already formatted as a String; null where the status has no dated line.
     */
    fun statusText(
        date: String,
        status: InvoiceStatus
    ): UiText.ResourceText?

    fun rangeText(
        start: String,
        end: String
    ): UiText.ResourceText

    fun openLabel(): UiText.ResourceText

    fun pendingLabel(): UiText.ResourceText

    fun taxText(amount: Double): UiText.ResourceText

    fun discountText(discount: Double): UiText.ResourceText

    fun dueLabel(): UiText.ResourceText

    /**
     * Takes the VAT percentage, and the fetch job uses the result as the VAT row's label.
     */
    fun countText(vat_pct: Int): UiText.ResourceText

    fun unitLabel(): UiText.ResourceText

    /**
     * The fetch job uses this as the headline amount, passing the gross amount, description and
     * status.
     */
    fun formattedAmount(
        grossAmount: Double,
        description: String,
        status: InvoiceStatus
    ): UiText.ResourceText

    fun noteLabel(): UiText.ResourceText
}
