package myclub

import app.venue2.UserVenueDetailsFlow
import flags.CounterFlag
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import app.venue3.VenueDetails
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import uistate.UiState
import app.ui.text.UiText
import venue.details.VenueDetailsUIModel

/**
 * Observes the user's venue details combined with the tooltip flag and publishes them as UI state.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun MyClubViewModel.observeUserVenue() {
    // The screen shows loading until combine emits its first model.
    state.value = UiState.UiLoading

    // When the user source emits again, transformLatest cancels the details load still running for
    // the earlier value.
    val venueDetails = venueRepository.venueApi.observeVenueId().filterNotNull()
        .transformLatest { id -> UserVenueDetailsFlow(venueRepository.repository)(this, id) }.filterIsInstance<VenueDetails>()

    // Emits only after both flows have emitted once, then again whenever either one changes.
    combine(
        venueDetails,
        settings.source.observeSeen(CounterFlag.SeenMyClubTooltip),
    ) { details, tooltipSeen ->
        val crowdData = details.crowdData
        // Crowd levels are scaled against the busiest slot
        val peak = crowdData.values.maxByOrNull { it ?: 0 }
        // Peak is null when the map is empty or its largest entry is a null count. In that case
        // counts pass through unscaled.
        val slots = if (peak != null) {
            // A divisor of 1 avoids dividing by zero when every count is 0. For example, counts 20
            // and 40 give 0.5 and 1.0.
            val divisor = if (peak > 0) peak.toFloat() else 1f
            crowdData.map { (hour, count) -> mapper.toGraphEntry(hour, count?.let { it / divisor }) }
        } else {
            crowdData.map { (hour, count) -> mapper.toGraphEntry(hour, count?.toFloat()) }
        }
        VenueDetailsUIModel(
            name = UiText.GreetingState(details.name),
            imageUrl = details.imageUrl,
            isOpen = details.isOpen,
            openUntil = UiText.GreetingState(details.openTime),
            currentStatus = UiText.GreetingState(details.currentStatus),
            crowdedText = details.utilizationNow?.let { UiText.GreetingState(it) },
            crowdGraphData = slots.toPersistentList(),
            showTooltip = !tooltipSeen,
        )
    }.catch {
        // On failure the tooltip is marked as seen, only once
        if (!tooltipShown.getAndSet(true)) {
            // Only the first failure writes this, because getAndSet flips the flag atomically.
            prefsStore.source.disable(CounterFlag.SeenMyClubTooltip)
        }
        handleObserveError(it)
    }.collectLatest { model -> state.value = UiState.ListStateImpl(model) }
}

/** Starts observing the member's club for the my-club section. */
class UserVenueObserver(private val viewModel: MyClubViewModel) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.observeUserVenue()
}

/** A failed observation shows the section's error state with its retry. */
internal fun MyClubViewModel.handleObserveError(error: Throwable) {
    state.value = uistate.UiState.UiError(error)
}
