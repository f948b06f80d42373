/*
 * Sets the profile loader's flag, waits for the venue that the user's venue-id stream resolves to,
 * then saves that venue's id as the only flag key.
 */
package app.webview2

import app.domain.observe.UserVenueFallbackFlatMap
import app.domain.observe.UserVenueFlatMapLatest
import app.logging.Logger
import app.venue3.Venue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

suspend fun WebViewModel.updateProfile() {

    profileLoader.setFlag()

    // transformLatest cancels the work for an older id when a newer one arrives.
    val venueFlow = gymRepository.venueIdSource.observeVenueId()
        .transformLatest(UserVenueFlatMapLatest(gymRepository)::invoke)
        .transformLatest(UserVenueFallbackFlatMap(gymRepository)::invoke)
    // first() suspends until a value is emitted and throws if the flow completes empty.
    val resolved = venueFlow.first() as Venue
    val id = resolved.id

    gymSaver.repository.saveFlagKeys(listOf(id))
    Logger.debug("The user gym was updated successfully!")

}
