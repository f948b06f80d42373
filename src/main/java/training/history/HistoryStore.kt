/*
 * Declares a nullable History exposed as a StateFlow, with save and a subscribe that takes a
 * transform.
 */
package training.history

import history.History
import kotlinx.coroutines.flow.StateFlow

interface HistoryStore {
    fun historyFlow(): StateFlow<History?>
    fun save(history: History)
    fun subscribe(transform: (History?) -> History?)
}
