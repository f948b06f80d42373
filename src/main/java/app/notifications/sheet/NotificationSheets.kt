/*
 * Shows a bottom sheet in which the user turns three kinds of push notification on or off and then
 * submits. NotificationSheet reads the view model's state and turns each switch into an edit of
 * the view model's mutable state. It also forwards submit and dismiss to the view model.
 * NotificationSheetLayout fades between states and passes each one to SheetLayoutContent, which
 * picks what to draw. NotificationSheetContent draws the loaded settings. The switch callbacks
 * only rewrite the held state.
 */
package app.notifications.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nl.syrirel.app.R
import app.ui.button.TextButtonDefault
import androidx.compose.animation.Crossfade
import app.error.ErrorCause
import kotlinx.coroutines.flow.update
import push.PushPermissionsViewModel
import ui.push.PushDialogAction
import ui.push.PushSettingsUiModel
import app.ui.sheet.AppBottomSheetLayout
import uistate.UiState
import app.theme2.Spacing
import app.theme2.ThemeLocals

@Composable
fun NotificationSheet(
    viewModel: PushPermissionsViewModel,
    state: ModalBottomSheetState,
    modifier: Modifier = Modifier
) {
    // collectAsState makes this function recompose whenever uiStateFlow emits. Taking .value
    // passes the layout a plain UiState snapshot, not a State holder.
    val uiState = viewModel.uiStateFlow.collectAsState().value

    NotificationSheetLayout(
        uiState = uiState,
        sheetState = state,
        onSwitchRecents = { isChecked: Boolean ->
            viewModel.uiState.update { currentUi ->
                    when (currentUi) {
                        is UiState.ListStateImpl -> {
                            // update applies this lambda atomically and reruns it if another
                            // writer changed the value in between. A list state that is also an
                            // error or loading state is returned unchanged. Only a plain list
                            // state is replaced, by a copy whose receiveRecentsPush is set to the
                            // switch value, for example true after switching it on. Any other
                            // state is left as it is.
                            if (currentUi is UiState.UiError<*> || currentUi is UiState.UiLoading) {
                                currentUi
                            } else {
                                // Wrapping the copied data in a new state object gives the flow a
                                // new value instead of altering the one it holds.
                                UiState.ListStateImpl(
                                    currentUi.data.copy(receiveRecentsPush = isChecked)
                                )
                            }
                        }
                        else -> currentUi
                    }
                }

        },

        onSwitchBookings = { isChecked: Boolean ->
            viewModel.uiState.update { currentUi ->
                    when (currentUi) {
                        is UiState.ListStateImpl -> {
                            // Same rule as the recents switch, applied to receiveBookingsPush.
                            if (currentUi is UiState.UiError<*> || currentUi is UiState.UiLoading) {
                                currentUi
                            } else {
                                UiState.ListStateImpl(
                                    currentUi.data.copy(receiveBookingsPush = isChecked)
                                )
                            }
                        }
                        else -> currentUi
                    }
                }
        },

        onSwitchNews = { isChecked: Boolean ->
            viewModel.uiState.update { currentUi ->
                    when (currentUi) {
                        is UiState.ListStateImpl -> {
                            // Same rule again, applied to receiveNewsPush.
                            if (currentUi is UiState.UiError<*> || currentUi is UiState.UiLoading) {
                                currentUi
                            } else {
                                UiState.ListStateImpl(
                                    currentUi.data.copy(receiveNewsPush = isChecked)
                                )
                            }
                        }
                        else -> currentUi
                    }
                }
        },

        onSubmit = viewModel::onSubmit,

        onDismiss = {
            viewModel.events.send(element = PushDialogAction.Dismiss)
        },
        modifier = modifier
    )
}

/**
 * Puts the state-driven content into the app's bottom sheet. The content behind the sheet is
 * passed as an empty lambda.
 */
@Composable
fun NotificationSheetLayout(
    uiState: UiState<PushSettingsUiModel, ErrorCause>,
    sheetState: ModalBottomSheetState,
    onSwitchRecents: (Boolean) -> Unit,
    onSwitchBookings: (Boolean) -> Unit,
    onSwitchNews: (Boolean) -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Crossfade is keyed on uiState, so each change of state fades the old content out and the new
    // content in. Its lambda receives the state being drawn, which during a fade can be the
    // previous state rather than uiState. A new SheetLayoutContent is built and invoked with that
    // state. The dismiss callback is passed as onRetry, so an error state calls onDismiss.
    AppBottomSheetLayout(
        sheetContent = {
        Crossfade(
            targetState = uiState,
            content = {
                SheetLayoutContent(
                    onRetry = onDismiss,
                    onSubmit = onSubmit,
                    onSwitchBookings = onSwitchBookings,
                    onSwitchNews = onSwitchNews,
                    onSwitchRecents = onSwitchRecents
                )(it)
            }
        )
    },
        sheetState = sheetState,
        modifier = modifier,
        content = {})

}

/**
 * Draws the loaded settings from top to bottom, aligned to the start edge: a heading, explanatory
 * text, the three switches and the submit button.
 */
@Composable
fun NotificationSheetContent(
    pushSettings: PushSettingsUiModel,
    onSwitchRecents: (Boolean) -> Unit,
    onSwitchBookings: (Boolean) -> Unit,
    onSwitchNews: (Boolean) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier
) {


    Column(
        modifier = modifier,

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // Padding modifiers apply in order, so the horizontal inset comes first and the bottom gap
        // second. The heading gets spacing16 below it, and the body text gets spacing8.
        Text(
            text = stringResource(R.string.txt_notification_sheet_head),
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16)
                .padding(bottom = Spacing.spacing16),
            color = ThemeLocals.dimensLocal.current.textPrimary,
            style = ThemeLocals.typographyLocal.current.headline
        )

        Text(
            text = stringResource(R.string.txt_notification_sheet_content),
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16)
                .padding(bottom = Spacing.spacing8),
            color = ThemeLocals.dimensLocal.current.textPrimary,
            style = ThemeLocals.typographyLocal.current.body
        )

        // Gets the same three switch callbacks, so a toggle here reaches the view model's update
        // lambdas.
        PushSettingsColumn(
            pushSettings = pushSettings,
            onSwitchBookings = onSwitchBookings,
            onSwitchNews = onSwitchNews,
            onSwitchRecents = onSwitchRecents,
            modifier = Modifier
                .padding(bottom = Spacing.spacing16)
            )

        // fillMaxWidth comes before the paddings, so the padding is taken inside the full width
        // rather than added to it. navigationBarsPadding comes last, so this bottom item stays
        // above the system navigation bar.
        TextButtonDefault(
            text = stringResource(id = R.string.txt_button_submit),
            onClick = onSubmit,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing16)
                .padding(bottom = Spacing.spacing8)
                .navigationBarsPadding()
        )


    }
}
