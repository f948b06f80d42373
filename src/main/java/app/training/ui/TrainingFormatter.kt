package app.training.ui

/**
 * Contract for combining display strings; the separator and order are left to implementations.
 */
interface TrainingFormatter {
    fun formatPair(value1: String, value2: String): String

    fun formatList(base: String, values: List<String>): String
}
