/*
 * Adapts a FlowHolder into a SeriesStateStore for SeriesDetails. Reads expose the holder's state
 * flow and set replaces the value. Update runs the function only when a value is present: a null
 * state stays null, and an update that returns null clears the value.
 */
package app.store2

import app.flow.FlowHolder
import kotlinx.coroutines.flow.StateFlow
import app.workout.functions.SeriesStateStore
import app.series.SeriesDetails

class StateStoreProxy(seriesStateStore: FlowHolder) : SeriesStateStore {
    val stateStore = seriesStateStore.toFlow<SeriesDetails>()

    override fun getScope(): StateFlow<SeriesDetails?> = stateStore.state
    override fun updateSeriesDetails(update: (SeriesDetails) -> SeriesDetails?) = stateStore.modify { it?.let(update) }
    override fun setSeriesDetails(details: SeriesDetails) = stateStore.set(details)
}
