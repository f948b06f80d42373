/*
 * Binds one category model to the selection callback.
 */
package app.explore.navigation

import explore.categories.CategoryModel

class SelectModelAction(
    val holder: CategoryCallbacks,
    val model: CategoryModel
) : () -> Unit {
    override fun invoke() {
        // Only the enum ordinal is passed, so the receiver has to map it back using the same enum
        // order.
        holder.onCategorySelected(model.type.ordinal)
    }
}
