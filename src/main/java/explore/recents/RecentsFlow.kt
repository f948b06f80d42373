/*
 * Cold Flow wrapper: each collect subscribes to the source again and maps every element through
 * RecentsMapCollector before the downstream sees it.
 */
package explore.recents

import app.recents.model.RecentsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import recents.model.Recents

internal class RecentsFlow(
    private val flow: Flow<Recents?>,
    private val mapper: RecentsMapper
) : Flow<RecentsUiModel> {

    override suspend fun collect(collector: FlowCollector<RecentsUiModel>) {
        flow.collect(RecentsMapCollector(collector, mapper))
    }

}
