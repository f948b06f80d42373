/*
 * Narrows a MainCategory's workouts and zenveLor lists by a list of Filter, using the two filters
 * held in a CategoryDependencies.
 */
package app.categories

import app.category.MainCategory
import app.filter2.Filter

class FilteredMainCategoryFunction(
    private val owner: CategoryDependencies,
) {

    suspend operator fun invoke(
        state: MainCategory,
        categories: List<Filter>,
    ): MainCategory {
        // copy keeps every other property of state unchanged; only the two filtered lists are
        // replaced.
        return state.copy(
            workouts = owner.workoutMapper.filterWorkouts(state.workouts, categories),
            zenveLor = owner.lessonMapper.filterZenveLor(
                state.zenveLor,
                categories
            )
        )
    }
}
