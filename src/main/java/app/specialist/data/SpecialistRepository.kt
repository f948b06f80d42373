package app.specialist.data

import app.venue3.Specialist
import kotlinx.coroutines.flow.Flow
import repository.FlagSource

/**
 * The clubs' specialists, as the venue repository stores them with a club's details.
 */
class SpecialistRepository(private val venueRepository: FlagSource) {

    /** The stored specialist with this id; follows later changes of the stored details. */
    fun getSpecialist(id: String): Flow<Specialist?> = venueRepository.watchFlagState(id)
}
