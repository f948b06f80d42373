package entries

import kotlinx.coroutines.flow.Flow
import recents.model.Recents

/**
 * The member's recent trainings, and the favourites they are shown against.
 */
interface EntryRepository {
    fun observeEntries(): Flow<Recents>
    /**
     * Not suspending, so callers get no signal when the submission completes.
     */
    fun submitEntries(list: List<Any>)
}
