/*
 * Chains onto FavoritesFlow, so lists arrive newest-first and deduplicated before only their first
 * three entries are forwarded downstream.
 */
package app.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.syrirel.domain.training.model.Training

/**
 * 只输出 [FavoritesFlow] 中前 3 条收藏的 [Flow]。
 *
 * @see TopThreeFavoritesCollector
 */
class TopThreeFavoritesFlow(
    private val source: FavoritesFlow,
) : Flow<List<Training>> {
    override suspend fun collect(collector: FlowCollector<List<Training>>) =
        source.collect(TopThreeFavoritesCollector(collector))
}
