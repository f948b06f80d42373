/*
 * Localized goal-screen texts; GoalStateFactory reads title and subtitle for the header.
 */
package app.performance.goal

interface GoalStrings {

    fun title(): String

    fun subtitle(): String

    fun weekLabel(timeStamp: Int): String

    fun emptyMessage(): String

    fun rangeLabel(start: Int, end: Int): String

    fun retryMessage(): String

    fun dayLabel(dayOfWeek: Int): String

}
