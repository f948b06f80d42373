/*
 * Renders the venue details section from MyClubViewModel's single uiState: a dismissible tooltip,
 * a clickable title, and a body that switches between error, loading and loaded content. The state
 * is collected once at the top and read twice: dataOrNull decides whether the tooltip shows, and
 * the whole state picks the Crossfade branch. User actions go back to the view model in two ways.
 * Tooltip dismissal runs as a suspend call launched in viewModelScope, while opening details is
 * sent as VenueDetailsEvent.OpenDetails through viewModel.events from both the title and the card.
 * Retry after an error is left to the caller through onRetry.
 */
package app.ui.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.R.string
import app.crowd.CrowdCard
import app.crowd.SkeletonCard
import app.performance.ui.BackgroundBox
import app.performance.ui.ClickableTitleText
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.ui.crossfade.Crossfade
import uistate.UiState
import app.ui.util.asyncOn
import app.ui.util.Logger2
import kotlinx.collections.immutable.toPersistentList
import myclub.tooltipDismissedSuspend
import myclub.MyClubViewModel
import ui.tooltip.Tooltip
import ui.tooltip.TooltipPlacement
import venue.details.VenueDetailsEvent
import venue.details.VenueDetailsUIModel
import app.error.ErrorCause

@Composable
fun DetailsContent(
    viewModel: MyClubViewModel,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // We gather both the crowd data and tooltip visibility from one UI state.
    val uiState by viewModel.uiState.collectAsState()

    // The column adds only top padding, so each child sets its own 16 horizontal padding to line
    // up with the others.
    Column(
        modifier = modifier
            .padding(top = Spacing.spacing32),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        horizontalAlignment = Alignment.Start,
    ) {
        // When this is null, the safe call below yields null, and null == true is false, so the
        // tooltip stays hidden.
        val venueState = uiState.dataOrNull()

        AnimatedVisibility(
            visible = venueState?.showTooltip == true,
            modifier = Modifier.padding(horizontal = Spacing.spacing16),
            enter = expandVertically(animationSpec = MotionTokens.createTween()) +
                fadeIn(animationSpec = MotionTokens.createTween()),
            exit = shrinkVertically(animationSpec = MotionTokens.createTween()) +
                fadeOut(animationSpec = MotionTokens.createTween()),
        ) {
            // onClose is not a suspend context, so the suspend dismissal is started through
            // asyncOn in viewModelScope, with Logger2::e passed alongside.
            Tooltip(
                title = stringResource(string.details_tooltip_title),
                body = stringResource(string.details_tooltip_body),
                onClose = {
                    asyncOn(
                        viewModel.viewModelScope,
                        Logger2::e,
                    ) { viewModel.tooltipDismissedSuspend() }
                },
                anchorPosition = TooltipPlacement.Bottom,
            )
        }

        // Sends the same OpenDetails event as the card's onDetails, so the title and the card lead
        // to one action.
        ClickableTitleText(
            title = stringResource(string.details_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.spacing16),
            clickText = stringResource(string.details_clickable_text),
            onClick = { viewModel.events.send(VenueDetailsEvent.OpenDetails) },
        )

        // The branches read the lambda's state, not uiState, so each branch renders the state it
        // was handed.
        Crossfade(targetState = uiState) { state ->
            when (state) {
                is UiState.UiError<*> -> {
                    // Every error state shows ErrorCause.Unknown, whatever its content, and retry
                    // is handed straight to the caller.
                    BackgroundBox(
                        errorCause = ErrorCause.Unknown,
                        onClickRetry = onRetry,
                    )
                }
                is UiState.UiLoading -> {
                    SkeletonCard(
                        modifier = Modifier
                            .padding(horizontal = Spacing.spacing16),
                    )
                }
                is UiState.ListStateImpl<*> -> {
                    // ListStateImpl is matched with a star type, so data must be cast before its
                    // venue fields can be read.
                    val item = state.data as VenueDetailsUIModel
                    // crowdGraphData is converted with toPersistentList before it is passed to
                    // CrowdCard.
                    CrowdCard(
                        label = item.imageUrl,
                        name = item.name,
                        highlighted = item.isOpen,
                        openUntil = item.openUntil,
                        currentlyText = item.currentStatus,
                        secondaryStatus = item.crowdedText,
                        crowdData = item.crowdGraphData.toPersistentList(),
                        onDetails = { viewModel.events.send(VenueDetailsEvent.OpenDetails) },
                        modifier = Modifier.padding(horizontal = Spacing.spacing16),
                    )
                }
            }
        }
    }
}
