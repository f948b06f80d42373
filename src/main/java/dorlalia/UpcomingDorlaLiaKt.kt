/*
 * Shows lesson alternatives in a modal bottom sheet that opens after the screen transition and,
 * when it next hides, reports a booking outcome to the caller. The lesson, selection and booking
 * status come from the view model's flows. Its event streams drive the effects: closing the sheet,
 * launching the calendar permission screen, showing a booking error dialog, or storing a result
 * before hiding. The result starts as NoChange, so closing the sheet without a result reports no
 * change.
 */
package dorlalia

import lesson.model.AlternativesAction
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.effects.BookingActionResult
import app.effects.UiEffect
import app.book.dialog.BookLessonErrorDialog
import app.book.dialog.rememberBookLessonErrorState
import app.ui.sheet.AppBottomSheetLayout
import app.poser.extension.retrieveAsEffect
import app.lesson.ui.LessonPanel
import app.lifecycle2.OnResumeEffect
import nl.syrirel.app.permission.calendar.CalendarPermissionActivity
import app.analytics.AnalyticsScreen
import app.ui.modifier.OnNextHidden
import app.ui.modifier.ShowAfterScreenTransition
import app.ui2.AppCompositionLocals.localAnalytics
import uistate.UiState
import home.upcoming.UpcomingViewModel

@Composable
fun UpcomingDorlaLia(
    viewModel: UpcomingViewModel,
    onSheetHidden: (bookingActionResult: BookingActionResult) -> Unit,
    modifier: Modifier = Modifier,
) {
    val navigation = localAnalytics.current
    OnResumeEffect {
        navigation.logAction(AnalyticsScreen.HomeOtherTimeSlots)
    }
    // Starts expanded and skips the half-expanded state, so the sheet is either fully open or
    // hidden.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true
    )
    // These flows are collected as Compose state, so the panel recomposes whenever the lesson, the
    // selection or the booking status changes.
    val lessonPageModel by viewModel.selectedClassFlow.collectAsState()
    val poolSelection by viewModel.lessonsStateFlow.collectAsState()
    val isBooking by viewModel.bookingUseCase.uiScope.collectAsState()
    // Remembered so that a result stored by ShowResult survives recomposition until the sheet
    // hides.
    val bookingActionResult = remember { mutableStateOf<BookingActionResult>(BookingActionResult.NoChange) }
    sheetState.ShowAfterScreenTransition()
    // The value is read only when the sheet hides, so any result must be assigned before hide() is
    // called.
    sheetState.OnNextHidden {
        onSheetHidden(bookingActionResult.value)
    }
    // The calendar permission activity's result goes straight to the view model, which decides how
    // booking continues.
    val permissionRequestResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        viewModel::onCalendarPermissionRequestResult
    )
    val context = LocalContext.current
    val bookingErrorState = rememberBookLessonErrorState()
    // A Close action hides the sheet, which then fires the OnNextHidden callback with whatever
    // result is stored.
    viewModel.events.retrieveAsEffect(sheetState) { action ->
        when (action) {
            AlternativesAction.Close -> {
                sheetState.hide()
            }
        }
    }
    // Booking effects use the launcher, sheet, context and error state, so all four are passed
    // along with the handler.
    viewModel.bookingUseCase.eventStream.retrieveAsEffect(
        permissionRequestResult,
        sheetState,
        context,
        bookingErrorState
    ) { effect ->
        when (effect) {
            is UiEffect.ShowCalendarPermissionScreen -> {
                permissionRequestResult.launch(
                    CalendarPermissionActivity.createIntent(
                        context
                    )
                )
            }
            is UiEffect.ShowErrorDialog -> {
                bookingErrorState.showError(
                    effect.content
                )
            }
            is UiEffect.ShowResult -> {
                // Assigned before hide() so that OnNextHidden reports this result rather than
                // NoChange.
                bookingActionResult.value = effect.result
                sheetState.hide()
            }
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The main content is empty, so only the sheet is shown; the lesson panel is disabled
        // while the booking scope is in UiLoading.
        AppBottomSheetLayout(sheetState = sheetState, sheetContent = {
            // The sheet has no current lesson to show above the upcoming ones.
            val routeStableToggleState = remember { UiState.ListStateImpl(null) }
            LessonPanel(lessonPageModel,
                routeStableToggleState,
                poolSelection,
                onSelect = viewModel::onSelect,
                onSubmit = viewModel::onSubmit,
                onRetry = viewModel::onRetry,
                enabled = isBooking !is UiState.UiLoading)
        }, content = {})
        // Placed beside the sheet in the Box so that it can show the error set by the
        // ShowErrorDialog branch.
        BookLessonErrorDialog(bookingErrorState)
    }
}
