/*
 * Shows a modal bottom sheet of alternative lessons for a booking, logs a screen event on each
 * resume, and tells the caller how the sheet ended. The header, current-lesson and alternatives
 * flows of AlternativesViewModel feed LessonPanel. The booking handler's effect stream opens the
 * calendar permission screen, shows the error dialog or closes the sheet. A ShowResult effect
 * stores its result before hiding the sheet, so the hide callback hands that result to
 * onSheetHidden. Any other way of closing reports NoChange.
 */
package callback

import alternatives.AlternativesViewModel
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.book.dialog.BookLessonErrorDialog
import app.book.dialog.rememberBookLessonErrorState
import app.effects.BookingActionResult
import app.effects.UiEffect
import app.lesson.ui.LessonPanel
import app.lessons.AlternativesArgs
import app.lessons.CurrentLessonAction
import app.lifecycle2.OnResumeEffect
import app.poser.extension.retrieveAsEffect
import uistate.UiState
import app.ui2.LocalTracker as LocalAnalyticsTracker
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import app.schedule.ui.originLabel
import app.ui.modifier.OnNextHidden
import app.ui.modifier.ShowAfterScreenTransition
import app.ui.sheet.AppBottomSheetLayout
import nl.syrirel.app.permission.calendar.CalendarPermissionActivity
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model comes from Koin with args as its parameter, so callers normally pass only args,
 * origin and onSheetHidden.
 */
@ExperimentalMaterialApi
@Composable
fun AlternativesDorlaLia(
    args: AlternativesArgs,
    origin: ScheduleOrigin,
    onSheetHidden: (BookingActionResult) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AlternativesViewModel = koinViewModel { parametersOf(args) },
) {
    val tracker = LocalAnalyticsTracker.current

    // This logs on resume rather than once at composition, so coming back from the calendar
    // permission activity logs the event again.
    OnResumeEffect {
        tracker.logActionWithParams(AnalyticsScreen.BookOtherTimeSlots, AnalyticsParam.Source to originLabel(origin))
    }

    val dialogState = rememberBookLessonErrorState()

    // With skipHalfExpanded set, the sheet moves only between hidden and fully expanded. It starts
    // hidden and is revealed by ShowAfterScreenTransition below.
    val sheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

    val uiState by viewModel.header.collectAsState()
    val currentLessonState by viewModel.currentLesson.collectAsState()
    val alternativeState by viewModel.alternatives.collectAsState()
    val bookingDelegate = viewModel.bookingHandler
    // While the booking handler reports UiLoading, the panel is disabled, which keeps the user
    // from starting a second submit during one in progress.
    val uiScope by bookingDelegate.uiScope.collectAsState()

    // This is remembered across recompositions and stays NoChange unless a ShowResult effect
    // overwrites it.
    val actionResult = remember { mutableStateOf(BookingActionResult.NoChange) }

    sheetState.ShowAfterScreenTransition()

    // The lambda reads actionResult.value when the sheet hides, not when it is composed, so a
    // result set just before hide is the one reported.
    sheetState.OnNextHidden { onSheetHidden(actionResult.value) }

    // The activity's result is not inspected: whatever the permission screen returns,
    // submitBooking runs again once the user comes back.
    val calendarPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { underlying ->
            viewModel.submitBooking()
        }

    val context = LocalContext.current

    viewModel.events.retrieveAsEffect(sheetState) { action ->
        when (action) {
            CurrentLessonAction.Close -> sheetState.hide()
        }
    }

    // The sheet state, dialog state, launcher and context used inside the handler are passed in
    // alongside it.
    bookingDelegate.eventStream.retrieveAsEffect(
        sheetState,
        dialogState,
        calendarPermissionLauncher,
        context,
    ) { uiEffect ->
        when (uiEffect) {
            is UiEffect.ShowCalendarPermissionScreen -> {
                calendarPermissionLauncher.launch(
                    CalendarPermissionActivity.createIntent(context)
                )
            }

            is UiEffect.ShowErrorDialog -> dialogState.showError(uiEffect.content)
            is UiEffect.ShowResult -> {
                // This is set before hiding so that OnNextHidden forwards this result instead of
                // NoChange.
                actionResult.value = uiEffect.result
                sheetState.hide()
            }
        }
    }

    // The sheet layout fills the Box, and the error dialog is placed after it in the same Box.
    Box(
        modifier = modifier,
        content = {
            AppBottomSheetLayout(
                sheetContent = {
                    LessonPanel(
                        header = uiState,
                        currentLessonState = currentLessonState,
                        alternativeLessonsUiState = alternativeState,
                        onSelect = viewModel::onSelect,
                        onSubmit = viewModel::submitBooking,
                        onRetry = viewModel::onRetry,
                        enabled = uiScope !is UiState.UiLoading,
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
                sheetState = sheetState,
                modifier = Modifier.matchParentSize(),
            ) {}

            BookLessonErrorDialog(dialogState)
        }
    )
}
