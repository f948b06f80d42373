/*
 * Turns a list of stored specialists into a flow of domain lists. It forwards into the collector
 * all emissions of one flow per specialist, merged through CombinedSpecialistFlow.
 */
package app.venue.specialist

import db.Specialist
import domain.VenueSpecialist
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class ObserveSpecialistFlatMap(private val repository: PersistentVenueDataStore) :
    suspend (FlowCollector<List<VenueSpecialist>>, List<Specialist>) -> Unit {

    override suspend fun invoke(
        flow: FlowCollector<List<VenueSpecialist>>,
        value: List<Specialist>
    ) {
        flow.emitAll(
            if (value.isEmpty()) {
                // Combining zero flows emits nothing, so an empty input yields a single empty list
                // instead.
                flowOf(emptyList())
            } else {
                CombinedSpecialistFlow(value.map { specialist ->
                    repository.specialistFlow(specialist)
                }.toList().toTypedArray())
            }
        )
    }

}
