/*
 * Orders Training items by name in ascending natural order using compareValues.
 */
package app.favorite

import nl.syrirel.domain.training.model.Training

/**
 * 按名称比较。
 *
 * @see SortedFavoritesCollector
 */
class FavoriteNameComparator : Comparator<Training> {
    override fun compare(o1: Training, o2: Training): Int = compareValues(
        o1.name,
        o2.name,
    )
}
