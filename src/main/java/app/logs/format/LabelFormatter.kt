package app.logs.format

/**
 * Puts a value behind its label, e.g. "FOOTER_" and 3 give "FOOTER_3".
 */
object LabelFormatter {
    fun format(value: Number, label: String): String = label + value
}
