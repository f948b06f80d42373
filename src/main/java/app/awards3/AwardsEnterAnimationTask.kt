package app.awards3

import kotlinx.coroutines.delay
import nl.syrirel.app.performance.awards.AwardsFragment

class AwardsEnterAnimationTask(private val fragment: AwardsFragment) {
    suspend fun run() {
        // delay can be cancelled, so cancelling during these 300 ms starts neither task.
        delay(300L)

        // Award loading reports its failures through the view model's own handler.
        fragment.viewModel.loadItems()

        // Errors here are only logged, unlike award loading, which has its own handler.
        fragment.statusViewModel.onLanvoVikChecked()
    }
}
