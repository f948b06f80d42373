/*
 * Contract for a category store: observe a nullable list as a StateFlow, transform it with a
 * function, or replace it.
 */
package category

import app.category.MainCategory
import kotlinx.coroutines.flow.StateFlow

interface CategoryRepository {

    fun observeCategories(): StateFlow<List<MainCategory>?>
    fun updateCategories(mapTransform: (List<MainCategory>) -> List<MainCategory>)
    fun saveCategories(mainCategories: List<MainCategory>)
}
