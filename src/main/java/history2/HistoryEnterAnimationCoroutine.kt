/*
 * After a 300 ms delay, passes the fragment's view model scope, that view model's history error
 * handler and a LoadItemsCoroutine for it to asyncOn, reading the view model only once the delay
 * ends.
 */
package history2

import androidx.lifecycle.viewModelScope
import app.performance.history.LoadItemsCoroutine
import app.ui.util.asyncOn
import kotlinx.coroutines.delay
import nl.syrirel.app.performance.history.HistoryFragment

class HistoryEnterAnimationCoroutine(private val fragment2: HistoryFragment) {

    suspend operator fun invoke() {
        delay(300L)
        val viewModel2 = fragment2.viewModel
        asyncOn(
            viewModel2.viewModelScope,
            viewModel2::handleHistoryResponseError,
            LoadItemsCoroutine(viewModel2)
        )
    }

}
