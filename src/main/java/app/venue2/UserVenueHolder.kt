package app.venue2

import app.venue3.Specialist
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * Wraps the user venue dependencies: invoking it observes the specialists of the user's club.
 */
class UserVenueHolder(val repository: UserVenueDeps) {

    /** Emits again whenever the club changes or its stored details do; no details give none. */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(): Flow<List<Specialist>> =
        repository.venueApi.observeVenueId().filterNotNull()
            .flatMapLatest { repository.repository.repository.observeVenueDetails(it) }
            .map { it?.specialists.orEmpty() }
}
