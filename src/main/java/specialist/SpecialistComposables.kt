/*
 * Renders the specialists section from the view model's screen state. SpecialistScreen collects
 * that state and hides the title only when the loaded data is empty. It cross-fades between a
 * loading spinner, an error box with retry, and a horizontal pager. The pager receives a list of
 * groups, and each page shows the first specialist of its group and, if present, the second. Taps
 * on a card report the specialist's id to the view model.
 */
package specialist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList as PersistentList
import app.performance.ui.BackgroundBox
import components.ClickableTitleText
import androidx.compose.animation.Crossfade
import app.specialist.SpecialistUIModel
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.theme2.MotionTokens.createTween
import app.ui.util.UiState
import awards.toErrorCause
import nl.syrirel.app.R
import presentation.home.specialists.HomeSpecialistsViewModel

@Composable
fun SpecialistScreen(
    viewModel: HomeSpecialistsViewModel,

    /**
     * Action to retry loading specialists upon error.
     */
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collecting here recomposes the screen each time the view model emits a new state.
    val screenState by viewModel.screenState.collectAsState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only a loaded list that is empty or null hides the title; idle, loading and error states
        // all keep it visible, e.g. Normal with an empty list gives false while Loading gives
        // true.
        val isPopulated = when (val s = screenState) {
            is UiState.Normal -> (s.data as List<*>?)?.isNotEmpty() == true
            else -> true
        }

        // The title appears and disappears with a fade combined with a vertical expand or shrink,
        // all four animations using the same tween.
        AnimatedVisibility(
            visible = isPopulated,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(animationSpec = createTween()) + expandVertically(animationSpec = createTween()),
            exit = fadeOut(animationSpec = createTween()) + shrinkVertically(animationSpec = createTween()),
        ) {
            // Tapping the link span in the title forwards to the view model's more-info handler.
            ClickableTitleText(
                title = stringResource(R.string.specialist_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.spacing16),
                clickableSpan = stringResource(R.string.specialist_description_link),
                onClickAction = viewModel::onMoreInfo,
            )
        }
        // Any state that differs from the previous one starts a cross-fade, so switching between
        // loading, error and loaded content animates rather than jumping.
        Crossfade(
            targetState = screenState,
        ) { state ->
            when (state) {
                // Idle is treated the same as Loading, so the spinner is shown even before a load
                // has started.
                UiState.Idle, UiState.Loading -> {
                    LoadingIndicator(
                        modifier = Modifier
                            .padding(top = Spacing.spacing16)
                            .fillMaxWidth(),
                    )
                }
                is UiState.Error -> {
                    // The throwable is mapped to an error cause for display, and the retry tap
                    // calls the onRetry passed into the screen rather than a view model method.
                    BackgroundBox(
                        errorCause = state.throwable.toErrorCause(),
                        modifier = Modifier
                            .padding(top = Spacing.spacing16)
                            .fillMaxWidth(),
                        secondaryText = stringResource(R.string.retry_content_description),
                        onClickRetry = onRetry,
                    )
                }
                is UiState.Normal -> {
                    // Data is expected to be a list of pages, each page a list of specialists; the
                    // element types are not checked at runtime by this cast.
                    @Suppress("UNCHECKED_CAST") val data = state.data as PersistentList<PersistentList<SpecialistUIModel>>
                    // A loaded but empty list renders a full-width spacer instead of the pager,
                    // matching the title that is hidden in the same case.
                    when (data.isNotEmpty()) {
                        true -> {
                            SpecialistPager(
                                /**
                                 * Action to trigger event for clicking on a specialist
                                 */
                                onSpecialistTapped = viewModel::onSpecialist,

                                specialists = data,
                            )
                        }
                        else -> Spacer(modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        }
    }
}

/**
 * An indicator the specialists are loading
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The box aligns content top-start, but the spinner overrides this with Center, so it sits
        // horizontally centred within the padded full width.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = ThemeLocals.dimensLocal.current.primary,
        )
    }
}

/**
 * A pager of specialist groups
 */
@Composable
fun SpecialistPager(
    specialists: PersistentList<PersistentList<SpecialistUIModel>>,

    /*
    * Action to trigger event for clicking on a specialist
     */
    onSpecialistTapped: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    /**
     * Sets the page count of the pager.
     */
    val size by rememberUpdatedState(specialists.size)
    // The page count is read through the updated-state holder, so the lambda kept by the
    // remembered pager state sees the new size when the groups list changes.
    val pagerState = rememberPagerState(
        pageCount = {
            size
        }
    )
    // Pages have a fixed 280dp width instead of filling the viewport, so on screens wider than one
    // page the neighbouring pages can also be visible.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = Spacing.spacing16),
        pageSize = PageSize.Fixed(280.dp),
        pageSpacing = Spacing.spacing8,
        verticalAlignment = Alignment.Top,
    ) { page ->
        val startSpecialist = specialists[page]
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
            horizontalAlignment = Alignment.Start,
        ) {
            // first() throws on an empty group, so every group must hold at least one specialist.
            SpecialistCard(
                specialist = startSpecialist.first(),

                /**
                 * Action to trigger event for clicking on a specialist
                 */
                onClick = onSpecialistTapped,
                modifier = Modifier.fillMaxWidth(),
            )
            // A second card is drawn only when the group has one; entries past index 1 are never
            // shown, so a group of three yields two cards.
            startSpecialist.getOrNull(1)?.let { endSpecialist ->
                SpecialistCard(
                    specialist = endSpecialist,

                    /**
                     * Action to trigger event for clicking on a specialist
                     */
                    onClick = onSpecialistTapped,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
