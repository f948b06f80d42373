package entries

import kotlinx.coroutines.flow.Flow

interface EntryRepository {
    fun observeEntries() : Flow<List<EntryEntity>>
    /**
     * Not suspending, so callers get no signal when the submission completes.
     */
    fun submitEntries(venues : List<EntryEntity>)
}
