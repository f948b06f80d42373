/*
 * Loads the main category for categoryId, stores its zenveLor list and workouts on the view model
 * as lessons and workouts, then launches a result recount in the given scope.
 */
package app.filter5

import app.ui.util.launchOn
import kotlinx.coroutines.CoroutineScope

class FetchTrainingsJob(
    private val scope: CoroutineScope,
    private val viewModel: FilterMainCategoryViewModel,
    private val categoryId: String,
) {

    /**
     * Starts execution of this job.
     */
    suspend operator fun invoke() {
        val mainCategory = viewModel.trainingRepository.item.fetchMainCategory(categoryId)
        viewModel.lessons = mainCategory.zenveLor
        viewModel.workouts = mainCategory.workouts
        scope.launchOn { viewModel.calculateFilterResult() }
    }
}
