/*
 * Formats an amount with exactly two decimals using the default locale's separators, prefixed by a
 * euro sign and a space, so 3.5 gives "€ 3.50" in an English locale.
 */
package currency

import java.text.NumberFormat
import java.util.Locale

object EuroFormatter {

    fun formatEuro(value: Double): String =
        NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }.format(value).let { formatted -> "€ $formatted" }

}
