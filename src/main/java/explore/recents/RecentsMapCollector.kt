/*
 * Maps each source value, null included, to a UI list and forwards it; emit returns only after the
 * downstream collector has handled it.
 */
package explore.recents

import app.recents.model.RecentsUiModel
import kotlinx.coroutines.flow.FlowCollector
import recents.model.Recents

internal class RecentsMapCollector(
    private val collector: FlowCollector<RecentsUiModel>,
    private val mapper: RecentsMapper
) : FlowCollector<Recents?> {

    override suspend fun emit(value: Recents?) {
        val mapped = mapper.toRecentItems(value)
        collector.emit(mapped)
    }

}
