/*
 * Sits between a source flow and a downstream collector, reordering and deduplicating each emitted
 * list before passing it on.
 */
package app.favorite

import kotlinx.coroutines.flow.FlowCollector
import nl.syrirel.domain.training.model.Training

/**
 * 将收到的列表按收藏日期倒序排序、按 id 去重（保留最先出现的一条）后转发。
 *
 * @see FavoritesFlow
 * @see FavoriteDateComparator
 */
class DistinctFavoritesCollector(
    private val collector: FlowCollector<List<Training>>,
) : FlowCollector<List<Training>> {
    /**
     * Sorting runs before distinctBy, so for duplicate ids the newest favorite wins: two entries
     * with id 7 dated 5 and 9 keep the one dated 9.
     */
    override suspend fun emit(value: List<Training>) = value
        .sortedWith(FavoriteDateComparator())
        .distinctBy { it.id }
        .let { collector.emit(it) }
}
