/*
 * Shows booked lessons from a view model's state. BookingScreen collects bookedLessons and passes
 * it to BookingContent, together with the view model's onAddBookings and onLesson handlers.
 * BookingContent crossfades between an error, a loading or a list presentation. For a list,
 * BookingSections shows an add-bookings action row when there are no sections and otherwise hands
 * the sections to lessonSections.
 */
package app.booking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.home.booking.HomeBookingsViewModel
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.ui.crossfade.Crossfade
import booking2.BookedLessonUIModel as BookedLesson
import booking2.BookedLessonSectionUIModel as BookedLessonSection
import app.error.ErrorCause
import uistate.UiState
import app.home.booking.onAddBookings
import app.home.booking.onLesson
import kotlinx.collections.immutable.ImmutableList
import specialist.LoadingIndicator

@Composable
fun BookingScreen(
    viewModel: HomeBookingsViewModel,
    modifier: Modifier = Modifier,
) {
    // Each emission of bookedLessons recomposes this function with the new UiState, which is
    // passed unchanged into BookingContent.
    val bookings by viewModel.bookedLessons.collectAsState()
    BookingContent(
        bookings = bookings,
        onAddBookings = viewModel::onAddBookings,
        onLesson = viewModel::onLesson,
        modifier = modifier,
    )
}

@Composable
fun BookingContent(
    bookings: UiState<ImmutableList<BookedLessonSection>, Throwable>,
    onAddBookings: () -> Unit,
    onLesson: (BookedLesson) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The crossfade is keyed on the whole UiState value, so a switch between error, loading
        // and list, or a new list value, animates with the MotionTokens tween; inside the lambda,
        // bookings is the state being drawn rather than the outer parameter.
        Crossfade(
            bookings,
            animationSpec = MotionTokens.createTween(),
            label = "State crossfade",
        ) { bookings ->
            when (bookings) {
                is UiState.UiError -> {
                    // An error shows no message here; it falls back to the same add-bookings
                    // action row used for an empty list.
                    ActionRow(
                        onAddBookings,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Spacing.spacing16),
                    )
                }

                is UiState.UiLoading -> {
                    LoadingIndicator(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Spacing.spacing16),
                    )
                }

                is UiState.ListStateImpl -> {
                    BookingSections(
                        bookings.data,
                        onAddBookings,
                        onLesson,
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                    )
                }
            }
        }
    }
}

@Composable
fun BookingSections(
    sections: ImmutableList<BookedLessonSection>,
    onAddBookings: () -> Unit,
    onLesson: (BookedLesson) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty section list gets the action row, with horizontal padding added to the caller's
    // modifier, instead of going to lessonSections.
    if (sections.isEmpty()) {
        ActionRow(onAddBookings, modifier.padding(horizontal = Spacing.spacing16))
    } else {
        lessonSections(sections, onAddBookings, onLesson, modifier)
    }
}
