package app.ui.model2

import app.list.ItemList
import options.ChildAge

/**
 * ageOptions nests one list deeper than numChildren: a list of option lists.
 */
data class ChildOptionsUIModel(
    val numChildren: ItemList<ChildAge.OptionItem<Int>>,
    val ageOptions: ItemList<ItemList<ChildAge.OptionItem<Int>>>
)
