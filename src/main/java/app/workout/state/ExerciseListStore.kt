/*
 * Keeps the category list in a flow taken from the FlowHolder and exposes it through
 * CategoryRepository for observing, transforming and replacing.
 */
package app.workout.state

import app.category.MainCategory
import app.flow.FlowHolder
import category.CategoryRepository
import kotlinx.coroutines.flow.update

class ExerciseListStore(
  flowHolder: FlowHolder,
) : CategoryRepository {

  private val exercises = flowHolder.toFlow<List<MainCategory>>()

  override fun observeCategories() = exercises.state
  /**
   * update retries when another write lands first, so transform can run more than once.
   */
  override fun updateCategories(transform: (List<MainCategory>) -> List<MainCategory>) {
    // A missing list is treated as empty before the transform is applied.
    exercises.mutableState.update { transform(it ?: emptyList()) }
  }

  override fun saveCategories(values: List<MainCategory>) {
    exercises.set(values)
  }

}
