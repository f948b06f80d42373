/*
 * Merges one flow per specialist into a flow of lists. combine waits until every source has
 * emitted, then re-emits the latest values in array order.
 */
package app.venue.specialist

import domain.VenueSpecialist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombinedSpecialistFlow(private val flows: Array<Flow<VenueSpecialist>>) : Flow<List<VenueSpecialist>> {

    override suspend fun collect(collector: FlowCollector<List<VenueSpecialist>>) {
        combine(*flows) { values -> o7.s_2.O(values) }.collect(collector)
    }

}
