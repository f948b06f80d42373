/*
 * After 100 ms, scrolls the history list to its first position if the list has a layout manager.
 */
package history2

import kotlinx.coroutines.delay
import nl.syrirel.app.performance.history.HistoryFragment

class HistoryScrollCoroutine(private val fragment2: HistoryFragment) {

    suspend operator fun invoke() {
        delay(100L)
        fragment2.ui5.historyList.layoutManager?.scrollToPosition(0)
    }

}
