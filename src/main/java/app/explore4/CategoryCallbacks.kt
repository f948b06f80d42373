/*
 * Holds one callback that receives a view, two related views and a category model.
 */
package app.explore4

import android.view.View
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel

class CategoryCallbacks(
    val action: (View, View, View, MainCategoryUIModel) -> Unit
)
