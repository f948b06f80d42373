/*
 * Wraps a source flow of Training lists so each list reaches the collector through
 * DistinctFavoritesCollector, sorted and deduplicated; nothing runs until collect is called.
 */
package app.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.syrirel.domain.training.model.Training

/**
 * 按收藏日期倒序排列并按 id 去重的收藏列表 [Flow]。
 *
 * @see DistinctFavoritesCollector
 */
class FavoritesFlow(
    private val source: Flow<List<Training>>,
) : Flow<List<Training>> {
    override suspend fun collect(collector: FlowCollector<List<Training>>) =
        source.collect(DistinctFavoritesCollector(collector))
}
