/*
 * Builds the bottom sheet for one lesson and wires it to LessonDetailsViewModel: the view model's
 * UI state feeds the content, and two event streams drive the sheet. The view model's own events
 * either close the sheet or hand the lesson to the alternatives screen. The booking handler's
 * effects ask for the calendar permission, show an error dialog, or store a result and hide the
 * sheet. Hiding the sheet reports the stored result to the caller, and that result is NoChange
 * unless a booking effect replaced it. The content composables below hold no state: they take the
 * model and pass clicks back up as callbacks.
 */
package app.classes.details

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agepicker.CrowdSection
import app.agepicker.Description
import app.agepicker.LessonInfoColumn
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import app.book.dialog.BookLessonErrorDialog
import app.book.dialog.rememberBookLessonErrorState
import app.effects.BookingActionResult
import app.effects.UiEffect
import app.lessons.AlternativesArgs
import app.lifecycle2.OnResumeEffect
import app.lifecycle2.textFor
import app.poser.extension.retrieveAsEffect
import app.schedule.ui.originLabel
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.TextButtonSecondary
import app.ui.button.ToggleButton
import app.ui.model2.BookingStatus
import app.ui.model2.ChildOptionsUIModel
import app.ui.model2.LessonDetailsArgs
import app.ui.model2.LessonEditEvent
import app.ui.modifier.OnNextHidden
import app.ui.modifier.ShowAfterScreenTransition
import app.ui.sheet.AppBottomSheetLayout
import app.ui2.LocalTracker
import coil.compose.AsyncImage
import kotlinx.collections.immutable.toPersistentList
import lesson.details.LessonDetailsViewModel
import nl.syrirel.app.R
import nl.syrirel.app.permission.calendar.CalendarPermissionActivity
import nl.syrirel.presentation.training.classes.details.model.LessonDetailsUIModel
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin
import option.OptionItem
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import rating.RatingItem
import uistate.UiState

/**
 * The details sheet of one lesson: what, where and when, the crowd prediction of its venue, and
 * booking, cancelling or changing to another time. When the sheet is hidden, [handleFinishActivity]
 * gets what was done; changing the time opens the lesson's alternatives through
 * [navigateToAlternatives].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LessonDetails(
    args: LessonDetailsArgs,
    origin: ScheduleOrigin,
    navigateToAlternatives: (AlternativesArgs) -> Unit,
    handleFinishActivity: (BookingActionResult) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LessonDetailsViewModel = koinViewModel { parametersOf(args) },
) {
    val tracker = LocalTracker.current
    // This is logged on each resume rather than once, so coming back to the screen counts as
    // another view, tagged with the schedule origin the lesson was opened from.
    OnResumeEffect {
        tracker.logActionWithParams(AnalyticsScreen.BookLessonDetails, AnalyticsParam.Source to originLabel(origin))
    }

    // Booking error effects fill this state, and the dialog placed last in the Box shows it.
    val dialogState = rememberBookLessonErrorState()
    // The sheet starts hidden; with the half-expanded step skipped, it is only ever fully open or
    // hidden.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // lazyUiState holds a flow, whose current value is collected here so that the content
    // recomposes when the lesson's UI state changes.
    val uiState by viewModel.lazyUiState.value.collectAsState()
    // The booking handler comes from the view model's dateFormatter property; its uiScope and
    // eventStream drive booking progress and booking effects below.
    val bookingHandler = viewModel.dateFormatter
    // While this is UiLoading a booking request is running, and the content disables its buttons.
    val bookingState by bookingHandler.uiScope.collectAsState()
    // Read by the hide callback, so the result must be stored before the sheet hides.
    val actionResult = remember { mutableStateOf(BookingActionResult.NoChange) }

    sheetState.ShowAfterScreenTransition()
    // The stored result is reported whatever hides the sheet, whether a Close event, a ShowResult
    // effect or the user; a plain close therefore reports NoChange.
    sheetState.OnNextHidden { handleFinishActivity(actionResult.value) }

    // Booking is tried again once the calendar permission screen returns, whatever was chosen.
    val calendarPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.onBook() }
    // Captured here so that the effect handler can build the permission screen's intent.
    val context = LocalContext.current

    // Close only hides the sheet, so the reported result stays whatever was stored before.
    // ChangeDateTime passes the current lesson, activity and venue ids to the alternatives screen
    // and does not hide the sheet.
    viewModel.events.retrieveAsEffect(sheetState) { event ->
        when (event) {
            LessonEditEvent.Close -> sheetState.hide()
            is LessonEditEvent.ChangeDateTime ->
                navigateToAlternatives(AlternativesArgs(event.currentLessonId, event.activityId, event.venueId))
        }
    }
    // The booking handler's effects are a permission request, an error to show, or a final result.
    bookingHandler.eventStream.retrieveAsEffect(sheetState, dialogState, calendarPermissionLauncher, context) { effect ->
        when (effect) {
            // The screen is started through the launcher rather than startActivity, so that its
            // return runs the retry registered above.
            UiEffect.ShowCalendarPermissionScreen ->
                calendarPermissionLauncher.launch(CalendarPermissionActivity.createIntent(context))
            is UiEffect.ShowErrorDialog -> dialogState.showError(effect.content)
            is UiEffect.ShowResult -> {
                // For example, after a successful booking this result replaces NoChange, and
                // hiding then delivers it to handleFinishActivity.
                actionResult.value = effect.result
                sheetState.hide()
            }
        }
    }

    // The Box fills the screen, so the sheet layout and the error dialog share the same bounds.
    Box(modifier = modifier.fillMaxSize()) {
        // The sheet layout's own body is empty; only the sheet content is drawn.
        AppBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                LessonDetailsContent(
                    uiState = uiState,
                    isAvailable = bookingState !is UiState.UiLoading,
                    onBookClick = viewModel::onBook,
                    onCancelClick = viewModel::onCancel,
                    onChangeTimeClick = viewModel::onChangeDateTime,
                    onSuccess = viewModel::onNumChildren,
                    onError = viewModel::onChildAge,
                )
            },
            modifier = Modifier.matchParentSize(),
        ) {}
        // Placed last in the Box, after the sheet layout; dialogState decides what it shows.
        BookLessonErrorDialog(dialogState)
    }
}

/**
 * The loaded lesson: image, name, time and status, where it is, its description, the child
 * options of a day-care lesson, the venue's crowd prediction and the booking buttons. The buttons
 * are disabled while [isAvailable] is false (a booking request is running); Book also until the
 * child options of a day-care lesson are complete.
 */
@Composable
internal fun LessonDetailsContent(
    model: LessonDetailsUIModel,
    isAvailable: Boolean,
    onBookClick: () -> Unit,
    onCancelClick: () -> Unit,
    onChangeTimeClick: () -> Unit,
    onNumChildren: (OptionItem.Selectable<Int>) -> Unit,
    onChildAge: (Int, RatingItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The colours come from the dimens local and the text styles from the typography local.
    val colors = ThemeLocals.dimensLocal.current
    val typography = ThemeLocals.typographyLocal.current
    // The whole content scrolls as one column, spaced by spacing16 and kept clear of the
    // navigation bar at the bottom.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
    ) {
        // The lesson image from logoUrl, cropped to full width at 180dp high; it has no content
        // description.
        AsyncImage(
            model = model.logoUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(180.dp),
        )
        // The heading block shows openingStatus as the headline, then locationLink and spaceText,
        // each resolved to text by textFor.
        Column(modifier = Modifier.padding(horizontal = Spacing.spacing16)) {
            Text(text = textFor(model.openingStatus), color = colors.textPrimary, style = typography.headline5)
            Text(text = textFor(model.locationLink), color = colors.textSecondary, style = typography.body2)
            Text(text = textFor(model.spaceText), color = colors.textPrimary, style = typography.label1)
        }
        // The info column's slots take these model fields as they stand. instructors falls back to
        // distance when wait is null, and the chip shows while the lesson is full.
        LessonInfoColumn(
            locations = model.crowdednessText,
            branches = model.closingText,
            instructors = model.wait ?: model.distance,
            country = model.activityDetails?.category,
            showChip = model.isLessonFull,
            modifier = Modifier.padding(horizontal = Spacing.spacing16),
        )
        // The description appears only when duration is set, and duration is the text it shows.
        model.duration?.let { Description(description = it) }
        // Child options appear only for a Planned lesson that has them. They are disabled while a
        // request is running or the lesson is full.
        model.childOptions?.takeIf { model.bookingStatus == BookingStatus.Planned }?.let { options ->
            ChildOptions(options, enabled = isAvailable && !model.isLessonFull, onNumChildren, onChildAge)
        }
        // The crowd section is left out when no predictions are known; the list is turned into a
        // persistent list for the composable.
        model.utilisationPredictions?.let { predictions ->
            CrowdSection(
                title = model.currentDay,
                subtitle = model.openingHours,
                crowdData = predictions.toPersistentList(),
                modifier = Modifier.padding(horizontal = Spacing.spacing16),
            )
        }
        // A lesson without child options counts as complete, so only lessons that have child
        // options can keep Book disabled.
        BookingButtons(model.bookingStatus, isAvailable, model.childOptions?.isComplete ?: true, onBookClick, onCancelClick, onChangeTimeClick)
    }
}

/** How many children come, and the age of each of them. */
@Composable
private fun ChildOptions(
    options: ChildOptionsUIModel,
    enabled: Boolean,
    onNumChildren: (OptionItem.Selectable<Int>) -> Unit,
    onChildAge: (Int, RatingItem) -> Unit,
) {
    // The selected count decides how many age rows follow. For example, options 1, 2 and 3 with 2
    // selected give count 2; with nothing selected the count is 0 and no age rows appear.
    val count = options.numChildren.firstOrNull { it.isSelected }?.data ?: 0
    Column(
        modifier = Modifier.padding(horizontal = Spacing.spacing16),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
    ) {
        // The question shown above the buttons for the number of children.
        Text(text = stringResource(R.string.how_many_children_room), style = ThemeLocals.typographyLocal.current.body1)
        Row(horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8)) {
            // One equal-width toggle per offered count, labelled with the plural for that number.
            // A tap reports the tapped option, and the view model sets the new selection.
            options.numChildren.forEach { option ->
                ToggleButton(
                    text = pluralStringResource(R.plurals.child_count, option.data, option.data),
                    checked = option.isSelected,
                    onCheckedChange = { onNumChildren(option) },
                    enabled = enabled,
                    modifier = Modifier.weight(1f),
                )
            }
        }
        // Only the first count age lists are shown; for example, count 2 with three lists hides
        // the third. If there are fewer lists than count, all of them are shown.
        options.ageOptions.take(count).forEachIndexed { child, ages ->
            val selected = ages.firstOrNull { it.isSelected }
            // Children are numbered from 1, and "-" stands in until an age is picked.
            Text(text = stringResource(R.string.child_age_label, child + 1, selected?.value?.toString() ?: "-"))
            Row(horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8)) {
                // A tap reports the zero-based index of the child together with the tapped age.
                ages.forEach { age ->
                    ToggleButton(
                        text = age.value.toString(),
                        checked = age.isSelected,
                        onCheckedChange = { onChildAge(child, age) },
                        enabled = enabled,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

/** Book a planned lesson; cancel a booked one or change it to another time. */
@Composable
private fun BookingButtons(
    status: BookingStatus,
    enabled: Boolean,
    choiceMade: Boolean,
    onBook: () -> Unit,
    onCancel: () -> Unit,
    onChangeDate: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(Spacing.spacing16),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
    ) {
        // A Planned lesson shows one Book button, enabled only when no request is running and the
        // child choice is complete. A Booked lesson shows change-time, then cancel. A Cancelled
        // lesson shows no buttons, so only the padded empty column remains.
        when (status) {
            BookingStatus.Planned -> ToggleButtonComposable(onClick = onBook, enabled = enabled && choiceMade)
            BookingStatus.Booked -> {
                // The two buttons of a booked lesson share one enabled flag, so neither can be
                // pressed while a booking request is running.
                TextButtonSecondary(text = stringResource(R.string.lesson_alternatives), onClick = onChangeDate, enabled = enabled)
                TextButtonSecondary(text = stringResource(R.string.action_cancel), onClick = onCancel, enabled = enabled)
            }
            is BookingStatus.Cancelled -> Unit
        }
    }
}
