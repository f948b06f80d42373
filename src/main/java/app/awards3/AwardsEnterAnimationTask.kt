package app.awards3

import androidx.lifecycle.viewModelScope
import app.ui.util.asyncOn
import app.logging.Logger
import app.awards.LanvoVikCheckedAction
import awards.LoadItemsCoroutine
import kotlinx.coroutines.delay
import nl.syrirel.app.performance.awards.AwardsFragment

class AwardsEnterAnimationTask(private val fragment: AwardsFragment) {
    suspend fun run() {
        // delay can be cancelled, so cancelling during these 300 ms starts neither task.
        delay(300L)

        with(fragment.viewModel) {
            viewModelScope.asyncOn(
                onError = ::handleAwardResponseError,
                task = LoadItemsCoroutine(this)
            )
        }

        // Errors here are only logged, unlike award loading, which has its own handler.
        with(fragment.statusViewModel.value) {
            viewModelScope.asyncOn(
                onError = Logger::e,
                task = LanvoVikCheckedAction(this)
            )
        }
    }
}
