package app.webview2

import app.domain.observe.UserVenueFallbackFlatMap
import app.domain.observe.UserVenueFlatMapLatest
import app.venue3.Venue

suspend fun WebViewModel.updateProfile() {

    // The flag is set before the venue lookup, so it stays set even if resolving fails.
    profileLoader.setFlag()

    val venueFlow = C6.a_2.s(
        C6.a_2.s(gymRepository.source.observeChanges(), UserVenueFallbackFlatMap(null, gymRepository)),
        UserVenueFlatMapLatest(null, gymRepository)
    )
    // The cast throws if the result is not a Venue.
    val resolved = C6.a_2.l(venueFlow) as Venue
    val id = resolved.id
    val list = M5.l.e(id) as Iterable<*>
    val immutable = o7.B_2.t0(list) as Iterable<*>


    gymSaver.repository.save(immutable)
    xl.a_2.a.f("The user gym was updated successfully!")

}
