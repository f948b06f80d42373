/*
 * Orders Training items by favorite date, newest first, for list sorting.
 */
package app.favorite

import nl.syrirel.domain.training.model.Training

/**
 * 按收藏日期倒序比较，没有收藏日期的排在最后。
 *
 * @see DistinctFavoritesCollector
 */
class FavoriteDateComparator : Comparator<Training> {
    /**
     * Swapping o2 and o1 gives descending order; compareValues ranks null lowest, so undated items
     * end up last.
     */
    override fun compare(o1: Training, o2: Training): Int = compareValues(
        o2.favoriteDate?.toEpochMilliseconds(),
        o1.favoriteDate?.toEpochMilliseconds(),
    )
}
