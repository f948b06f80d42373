/*
 * Swaps in the fetched category wherever its id matches and keeps the order; with no match, the
 * list comes back unchanged.
 */
package category

import app.category.MainCategory

class UpdateCategoryLambda(
    private val repository: RemoteCategoryRepository,
    private val updatedCategory: MainCategory,
) : (List<MainCategory>) -> List<MainCategory> {

    override fun invoke(categories: List<MainCategory>): List<MainCategory> = categories.map { category ->
        if (category.id == updatedCategory.id) updatedCategory else category
    }
}
