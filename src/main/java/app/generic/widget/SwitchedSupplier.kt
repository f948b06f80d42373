/*
 * Bundles eight no-argument suppliers chosen by kind, and the receiver must match the type each
 * kind casts it to. They return Unit, true, a current value, a read-only state flow, a visibility
 * map, or, for any kind above 6, a private SharedPreferences file.
 */
package app.generic.widget

import androidx.compose.runtime.MutableIntState
import app.dropdown.SelectionState
import app.flag3.PrefsFlagDataStore
import app.message.PageVisibility
import app.ui.schedule.SearchQueryState
import app.ui.text.UiText
import app.ui.util.launchSafely
import app.venue.selection.VenueSelectionViewModel
import home.upcoming.UpcomingViewModel
import lesson.model.AlternativesHeaderUIModel
import kotlinx.coroutines.flow.asStateFlow
import nl.syrirel.app.generic.view.FullScreenView
import nl.syrirel.app.qrcode.QRScannerFragment
import qrcode.NavigationEvent

class SwitchedSupplier(private val receiver: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (receiver as FullScreenView).topButtonAction?.invoke()
                Unit
            }
            // Returns the query's value at call time, not a live flow.
            1 -> {
                (receiver as SearchQueryState).query.value
            }
            2 -> {
                val viewModel = receiver as VenueSelectionViewModel
                viewModel.launchSafely(viewModel.loadingState, viewModel::handleVenuesError) {
                    viewModel.loadVenues()
                }
                viewModel.venues.asStateFlow()
            }
            3 -> {
                // This only ever opens the selection, and it returns true whatever expanded held
                // before.
                val state = receiver as SelectionState
                state.expanded.value = true
                true
            }
            // trySend does not suspend. If the channel cannot take the event, the event is dropped
            // and the failed result is ignored.
            4 -> {
                (receiver as QRScannerFragment).viewModel.navigationEvents.trySend(NavigationEvent.Cancelled)
                Unit
            }
            5 -> {
                val viewModel = receiver as UpcomingViewModel
                val selection = viewModel.selection
                val lessonTypeTitle = selection.selectedLessonTypeTitle
                val header = viewModel.selectedLessonClass
                // The header changes only when both a lesson type title and a venue name are
                // selected. Otherwise the previous value is kept and still returned.
                if (lessonTypeTitle != null) {
                    val venueName = selection.selectedVenueName
                    if (venueName != null) {
                        header.value = AlternativesHeaderUIModel(
                            UiText.DynamicText(lessonTypeTitle),
                            UiText.DynamicText(venueName)
                        )
                    }
                }
                header.asStateFlow()
            }
            6 -> {
                // A banner height of 120 gives the map -120f to Hidden and 0f to Shown. A height
                // of 0 makes both keys 0f, so only Shown remains.
                val bannerHeight = receiver as MutableIntState
                mapOf(
                    -bannerHeight.intValue.toFloat() to PageVisibility.Hidden,
                    0F to PageVisibility.Shown
                )
            }
            else -> {
                (receiver as PrefsFlagDataStore).context.getSharedPreferences("PUSH_PERMISSIONS", 0)
            }
        }
}
