/*
 * Supplies the localized texts of the performance screens, including counted hours and minutes and
 * a format joining two parts, which the week label uses.
 */
package app.performance

interface StringProvider {
    fun getSave(): String
    fun getClose(): String
    fun getNone(): String
    fun getToday(): String
    fun getHours(hours: Int): String
    fun getRetry(): String
    fun getLoading(): String
    fun getTitle(): String
    fun getSubtitle(): String
    fun getEmptyState(): String
    fun getError(): String
    fun getTrainedLabel(): String
    fun getDuration(duration: Int): String
    fun getMinutes(minutes: Int): String
    fun formatPair(first: String, second: String): String
}
