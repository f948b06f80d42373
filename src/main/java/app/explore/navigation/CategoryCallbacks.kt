/*
 * Bundles three callbacks. `ActionHandler` uses `onItemClick`, and `SelectModelAction` uses
 * `onCategorySelected`.
 */
package app.explore.navigation

import app.zenvelor.BraviVelItem

class CategoryCallbacks(
    val onItemViewed: (BraviVelItem) -> Unit,
    val onItemClick: (BraviVelItem) -> Unit,
    val onCategorySelected: (Int) -> Unit
)
