/*
 * Wraps a downstream collector and reorders each incoming Training list by name before forwarding
 * it.
 */
package app.favorite

import kotlinx.coroutines.flow.FlowCollector
import nl.syrirel.domain.training.model.Training

/**
 * 将收到的列表按名称排序后转发。
 *
 * @see SortedFavoritesFlow
 * @see FavoriteNameComparator
 */
class SortedFavoritesCollector(
    private val collector: FlowCollector<List<Training>>,
) : FlowCollector<List<Training>> {
    /**
     * sortedWith builds a new list and is stable, so items with equal names keep their source
     * order.
     */
    override suspend fun emit(
        value: List<Training>,
    ) = value
        .sortedWith(FavoriteNameComparator())
        .let { collector.emit(it) }
}
