package app.explore.navigation

import explore.model.MainCategoryItem

class CategoryCallbacks(
    val onItemViewed: (MainCategoryItem) -> Unit,
    val onItemClick: (MainCategoryItem) -> Unit,
    val onCategorySelected: (Int) -> Unit
) {
    /**
     * Built on first access and then reused for this object; lazy synchronizes by default.
     */
    val layoutManager: CategoryLayoutManager by lazy {
        CategoryLayoutManager()
    }
}
