/*
 * Wraps a downstream collector and forwards at most the first three entries of each list.
 */
package app.favorite

import kotlin.math.min
import kotlinx.coroutines.flow.FlowCollector
import nl.syrirel.domain.training.model.Training

/**
 * 截取列表前 3 条后转发。
 *
 * @see TopThreeFavoritesFlow
 */
class TopThreeFavoritesCollector(
    private val collector: FlowCollector<List<Training>>,
) : FlowCollector<List<Training>> {
    /**
     * min guards short lists: a 2-item list yields subList(0, 2), an empty list yields an empty
     * view.
     */
    override suspend fun emit(value: List<Training>) = value
        .subList(0, min(3, value.size))
        .let { collector.emit(it) }
}
