/*
 * Builds a venue picker screen. VenueSelectionScreen turns the view model's state flows,
 * navigation channel and event channel into plain callbacks. VenueSelectionContent lays those out
 * as a toolbar, a body that switches between loading, list and error, a bottom panel with a
 * message and a button, and a dialog host. The list groups venues by their first letter, and each
 * index label grows and shifts while its letter is selected during a scroll. Picking a disabled
 * venue opens a dialog instead of selecting it, and confirming that dialog hands the venue's
 * details back to the view model.
 */
package app.ui.compose

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import snackbar.ModalDialogState as DialogState
import snackbar.rememberModalDialogState as rememberDialogState
import app.poser.extension.retrieveAsEffect
import app.composables.list.FastScrollList
import app.composables.list.IndexListState
import app.composables.list.rememberFastScrollState as rememberIndexListState
import app.composables.state.UiStateContent
import app.composables.util.LaunchedOnce
import app.composables.util.withDensity
import app.ui.util.launchCatching
import app.ui.util.launchWithJob as launchExclusive
import app.errordialog.ErrorMessageWithState as ErrorMessage
import app.error.ErrorCause
import app.ui5.canOpenInApp as canHandleUrl
import app.ui5.openInBrowser as openIntentScheme
import app.logging.Logger as MonitoringLogger
import app.theme.ActivityHolder as ActivityNavigator
import app.theme2.setupEdgeToEdge as SetupEdgeToEdge
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.theme2.MotionTokens.createTween as defaultAnimationSpec
import app.ui2.LocalTracker as LocalAnalyticsTracker
import app.ui.button.TextButtonDefault
import app.dialog2.ConfirmDenyDialog as ConfirmDialogHost
import uistate.UiState
import app.ui.compose.VenueSelectionDialogData as VenueDisabledDialog
import app.ui.text.UiText as StringOrRes
import app.venue.selection.VenueSelectionViewModel
import kotlinx.collections.immutable.ImmutableList
import nl.syrirel.app.R
import nl.syrirel.app.webview.WebViewActivity
import nl.syrirel.app.webview.model.WebViewArg
import venue.ui.VenueDisabledDetailsUIModel
import nl.syrirel.presentation.venue.model.VenueSelectionNavAction
import nl.syrirel.presentation.venue.model.VenueSelectionViewModelEvent
import venue.ui.VenueUIModel
import org.koin.androidx.compose.koinViewModel

/**
 * Draws one letter of the fast-scroll index. The letter is highlighted only while the list is
 * scrolling and its letter is the selected one.
 */
@Composable
fun VenueIndexLabel(
    indexState: IndexListState,
    index: String,
    modifier: Modifier = Modifier,
) {
    val textMeasurer = rememberTextMeasurer()
    val textStyle = ThemeLocals.typographyLocal.current.caption
    val fontSize = ThemeLocals.typographyLocal.current.caption.fontSize
    // Measured at three times the size and scaled down, so the label stays sharp when it grows
    val textLayout = textMeasurer.measure(index, textStyle.copy(fontSize = fontSize * 3))
    // At rest the layout is drawn at one third of its measured size, so it appears at caption
    // size. For example, a 12sp caption is measured at 36sp and shown at 12sp, then grows to the
    // full 36sp while highlighted.
    val scale by animateFloatAsState(
        targetValue = if (indexState.selectedIndex.value == index && indexState.isScrolling.value) 1f else 1f / 3f,
        animationSpec = defaultAnimationSpec(),
        label = "Index Scale",
    )
    // Highlighted letters move by Spacing.large; the sign is flipped below, so they shift left,
    // away from the list's end edge.
    val offsetX by animateDpAsState(
        targetValue = if (indexState.selectedIndex.value == index && indexState.isScrolling.value) Spacing.large else Spacing.none,
        animationSpec = defaultAnimationSpec(),
        label = "Index Offset X",
    )
    val textColor by animateColorAsState(
        targetValue = if (indexState.selectedIndex.value == index && indexState.isScrolling.value) {
            ThemeLocals.dimensLocal.current.primary500
        } else {
            ThemeLocals.dimensLocal.current.textSecondary
        },
        animationSpec = defaultAnimationSpec(),
        label = "Index Text Color",
    )
    // Converts the measured pixel size to dp so the Spacer can be sized with it.
    val textSize = textLayout.size.withDensity { size -> DpSize(size.width.toDp(), size.height.toDp()) }
    // The Spacer takes only a third of the measured size, which is the caption's size.
    // graphicsLayer scaling and translation change only the drawing, so a growing letter never
    // changes the layout of its neighbours.
    Spacer(
        modifier
            .padding(end = Spacing.medium)
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                translationX = -offsetX.toPx()
            }
            .drawBehind { drawText(textLayout, color = textColor) }
            .size(textSize / 3f)
    )
}

/**
 * Shows the venues in a fast-scroll list keyed by the first character of each name, uppercased. A
 * venue with an empty name gets an empty key.
 */
@Composable
fun VenueList(
    selectVenue: (VenueUIModel) -> Unit,
    venues: ImmutableList<VenueUIModel>,
    modifier: Modifier = Modifier,
) {
    // The same state object goes to both the list and the labels, so each label reads that list's
    // selected letter and scrolling flag.
    val indexState = rememberIndexListState()
    FastScrollList(
        venues,
        { venue -> venue.name.take(1).uppercase() },
        { venue -> VenueRow(selectVenue)(venue) },
        { index -> VenueIndexLabel(indexState, index) },
        modifier,
        indexListState = indexState,
    )
}

/**
 * Connects the view model to the content. The view model comes from Koin unless a caller passes
 * one in.
 */
@Composable
fun VenueSelectionScreen(
    navigator: ActivityNavigator,
    modifier: Modifier = Modifier,
    viewModel: VenueSelectionViewModel = koinViewModel(),
) {
    SetupEdgeToEdge()
    // Back presses go through the navigation channel instead of finishing directly, so they take
    // the same path as the toolbar's close action.
    BackHandler { viewModel.navigationChannel.trySend(VenueSelectionNavAction.Close) }
    val analytics = LocalAnalyticsTracker.current
    // The tracking call runs once for this screen, not on every recomposition.
    LaunchedOnce { analytics.trackVenueSelection() }
    val dialogState = rememberDialogState<VenueDisabledDialog>()
    val state by viewModel.state.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val buttonEnabled by viewModel.buttonEnabled.collectAsState()
    val message by viewModel.message.collectAsState()

    // Handles each navigation action using the activity currently held by the navigator.
    viewModel.navigationEvents.retrieveAsEffect(navigator) { action ->
        val activity = navigator.activity
        when (action) {
            is VenueSelectionNavAction.Close -> activity.finish()

            is VenueSelectionNavAction.ShowUrl -> {
                val uri = Uri.parse(action.url)
                // If the activity reports it can handle the URI, it opens it directly. Otherwise
                // the raw URL string is loaded in WebViewActivity.
                if (activity.canHandleUrl(uri)) {
                    activity.openIntentScheme(uri)
                } else {
                    activity.startActivity(
                        WebViewActivity.createIntent(activity, WebViewArg.Url(action.url, null))
                    )
                }
            }
        }
    }
    // ShowClubIsDisabledDialog events, including those sent from selectVenue below, end up here
    // and open the dialog with the event's details.
    viewModel.events.retrieveAsEffect(dialogState) { event ->
        when (event) {
            is VenueSelectionViewModelEvent.ShowClubIsDisabledDialog ->
                dialogState.show(VenueDisabledDialog(event.details))
        }
    }

    val close = {
        viewModel.navigationChannel.trySend(VenueSelectionNavAction.Close)
        Unit
    }
    // A disabled venue is never passed to the view model. It only raises the dialog, and nothing
    // happens at all if its disabledDetails is null.
    val selectVenue = { venue: VenueUIModel ->
        if (venue.isDisabled) {
            venue.disabledDetails?.let {
                viewModel.eventsChannel.trySend(VenueSelectionViewModelEvent.ShowClubIsDisabledDialog(it))
            }
        } else {
            // Selection runs in the view model's scope with MonitoringLogger::e as the error
            // handler, so the work is not tied to this composition.
            viewModel.viewModelScope.launchCatching(MonitoringLogger::e) { viewModel.selectVenue(venue) }
        }
        Unit
    }
    val clearVenue = {
        viewModel.viewModelScope.launchCatching(MonitoringLogger::e) { viewModel.clearSelection() }
        Unit
    }
    // Submission is launched through the view model's submitJob, with failures going to the
    // logger.
    val submit = {
        viewModel.launchExclusive(viewModel.submitJob, MonitoringLogger::e) { viewModel.submitSelection() }
        Unit
    }
    // Reloading uses the separate loadJob, and failures go to handleVenuesError instead of the
    // logger.
    val retry = {
        viewModel.launchExclusive(viewModel.loadJob, viewModel::handleVenuesError) { viewModel.loadVenues() }
        Unit
    }

    // VenueSelectionContent receives only values and lambdas and never the view model itself.
    VenueSelectionContent(
        dialogState = dialogState,
        close = close,
        selectVenue = selectVenue,
        clearVenue = clearVenue,
        submit = submit,
        retry = retry,
        onDisabledVenueAction = { details -> viewModel.onDisabledVenueAction(details) },
        state = state,
        isLoading = isLoading,
        buttonEnabled = buttonEnabled,
        message = message,
        modifier = modifier,
    )
}

/**
 * Stateless layout. Every action reaches the caller through the lambdas, and everything shown
 * comes from the parameters.
 */
@Composable
fun VenueSelectionContent(
    dialogState: DialogState<VenueDisabledDialog>,
    close: () -> Unit,
    selectVenue: (VenueUIModel) -> Unit,
    clearVenue: () -> Unit,
    submit: () -> Unit,
    retry: () -> Unit,
    onDisabledVenueAction: (VenueDisabledDetailsUIModel) -> Unit,
    state: UiState<ImmutableList<VenueUIModel>, ErrorCause>,
    isLoading: Boolean,
    buttonEnabled: Boolean,
    message: StringOrRes,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.background(ThemeLocals.dimensLocal.current.background)
    ) {
        Column {
            // buttonEnabled goes to the toolbar; the bottom button uses isLoading instead.
            ClearTextToolbar(clearVenue, close, buttonEnabled, Modifier.shadow(12.dp))
            // weight(1f) gives the body all the height left between the toolbar and the bottom
            // panel. The switch between states is animated with the shared tween.
            UiStateContent(state, Modifier.weight(1f), defaultAnimationSpec()) { uiState ->
                when (uiState) {
                    is UiState.UiLoading -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(color = ThemeLocals.dimensLocal.current.primary500)
                    }

                    is UiState.ListStateImpl -> VenueList(selectVenue, uiState.data)

                    is UiState.UiError -> ErrorMessage(
                        uiState.cause,
                        Modifier.fillMaxSize(),
                        onRetry = retry,
                    )
                }
            }

            // Bottom panel with the message and the full-width button
            Column(
                modifier = Modifier
                    .shadow(12.dp)
                    .background(ThemeLocals.dimensLocal.current.background)
                    .padding(Spacing.medium)
                    .navigationBarsPadding()
                    .fillMaxWidth()
            ) {
                // Fades between the old and new message whenever the message value changes.
                AnimatedContent(
                    targetState = message,
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "Message Crossfade",
                ) { message ->
                    VenueSelectionMessage(message)
                }
                // Disabled while isLoading is true, which stops submit from being triggered again
                // during a load.
                TextButtonDefault(
                    stringResource(R.string.i_don_t_know),
                    submit,
                    Modifier.fillMaxWidth(),
                    !isLoading,
                )
            }
        }
        // On confirm, the details stored in the shown dialog's data are forwarded, so the callback
        // acts on the venue that opened the dialog.
        ConfirmDialogHost(dialogState, onConfirm = { dialog -> onDisabledVenueAction(dialog.disabledDetails) })
    }
}
