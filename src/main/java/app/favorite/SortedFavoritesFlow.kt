/*
 * Wraps a source flow so every list it emits is routed through SortedFavoritesCollector and
 * arrives sorted by name; collection starts lazily.
 */
package app.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.syrirel.domain.training.model.Training

/**
 * 按名称排序的收藏列表 [Flow]。
 *
 * @see SortedFavoritesCollector
 */
class SortedFavoritesFlow(
    private val source: Flow<List<Training>>,
) : Flow<List<Training>> {
    override suspend fun collect(collector: FlowCollector<List<Training>>) =
        source.collect(SortedFavoritesCollector(collector))
}
