package app.ui.model2

import kotlinx.collections.immutable.ImmutableList
import option.OptionItem
import rating.RatingItem

/**
 * ageOptions nests one list deeper than numChildren: one list of age options per child.
 */
data class ChildOptionsUIModel(
    val numChildren: ImmutableList<OptionItem.Selectable<Int>>,
    val ageOptions: ImmutableList<ImmutableList<RatingItem>>
) {
    /** A number of children is chosen and each of them has an age: what booking the lesson needs. */
    val isComplete: Boolean
        get() = numChildren.firstOrNull { it.isSelected }?.let { count -> ageOptions.take(count.data).all { ages -> ages.any { it.isSelected } } } == true
}
