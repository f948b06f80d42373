package app.performance.history

import f8.i

interface StringResolver {
    fun formatCount(count: Int): String
    fun formatRange(start: String, end: String): String
    fun formatDate(date: i): String
    fun formatLabel(label: String): String

    val title: String
    val subtitle: String
}
