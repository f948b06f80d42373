/*
 * Combines page responses into one History, taking total from the first, nextDate from the last
 * and all months in order; input that nullIfEmpty turns into null throws.
 */
package training.history

import history.History
import app.util.nullIfEmpty

internal class HistoryMerger {
    fun merge(responses: List<History>?): History {
        val histories = responses?.nullIfEmpty()
            ?: throw IllegalArgumentException("History is null and no responses are provided!")
        return History(histories.first().total, histories.last().nextDate, histories.map { it.months }.flatten())
    }
}
