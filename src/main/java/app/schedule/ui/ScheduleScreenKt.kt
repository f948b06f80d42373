/*
 * Builds the class schedule screen in Jetpack Compose. ScheduleRoute collects the view models'
 * flows into Compose state and passes plain values and callbacks to ScheduleScreen. ScheduleScreen
 * owns the search field state and draws the header, the body and a floating form button.
 * ScheduleStateCrossfade picks the body from the UiState: an error message with retry, loading
 * placeholders, or ScheduleBody, which shows either a banner and lesson cards or an empty state
 * with action buttons. Typed search text goes the other way: it is debounced, logged and forwarded
 * to the view model, which later emits a new state.
 */
package app.schedule.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.collections.immutable.toImmutableList
import app.R
import kotlinx.collections.immutable.ImmutableList as PersistentList
import app.schedule.model.WidgetBannerState as BannerUIModel
import app.schedule.model.ClassUIModel
import app.schedule.model.ScheduleDayUIModel
import app.schedule.model.ScheduleFilterUIModel
import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin
import app.schedule.model.ScheduleUIModel
import app.schedule3.ScheduleViewModel
import app.profile.ProfileIconViewModel
import feature.feedback.FeatureFeedbackViewModel
import app.ui2.AppCompositionLocals
import app.theme2.ThemeLocals
import app.theme2.Spacing
import app.theme2.MotionTokens
import uistate.UiState
import app.error.ErrorCause
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.AnalyticsScreen
import app.ui.schedule.ScheduleHeader
import app.ui.schedule.rememberSearchState
import app.ui.schedule.clear
import app.ui.schedule.TimePlaceholder
import app.ui.schedule.BookingStatusBadge as LessonCard
import app.ui.button.FadeVisibilityButton
import app.ui.button.TextButton as TextActionButton
import app.errordialog.ErrorMessageWithState as ErrorMessage
import app.poser.extension.clearFocusOnTap
import banner.AnnouncementBanner
import app.lifecycle2.OnResumeEffect
import twopane.TwoPaneLayout

/**
 * Maps a UiState to one of three bodies and fades between them. Each branch also registers an
 * OnResumeEffect that sends an analytics call, so the screen logged depends on which state is
 * showing. The searching and filtered flags are not read here and are only passed on to
 * ScheduleBody.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ScheduleStateCrossfade(
    onBannerCta: (BannerUIModel) -> Unit,
    onBannerCloseClick: () -> Unit,
    onLesson: (ClassUIModel) -> Unit,
    onClearFilters: () -> Unit,
    onClearSearch: () -> Unit,
    onHomeWorkout: () -> Unit,
    onRetry: () -> Unit,
    searching: Boolean,
    filtered: Boolean,
    state: UiState<ScheduleUIModel, ErrorCause>,
    origin: ScheduleOrigin,
    modifier: Modifier,
) {
    // Content is keyed by the state's type, so only a change of type fades in; a new state of the
    // same type updates in place. Both the old and new content compose during the fade.
    updateTransition(state, label = "State Crossfade").Crossfade(
        modifier = modifier,
        animationSpec = MotionTokens.createTween(duration = MotionTokens.slowestDuration),
        contentKey = { it::class },
    ) { newState ->
        val nav = AppCompositionLocals.localAnalytics.current
        // An error state logs the BookError action. Every other state logs the screen named by
        // origin.heading(), for example "Book" when origin is Booking.
        if (newState is UiState.UiError) {
            OnResumeEffect { nav.logAction(AnalyticsScreen.BookError) }
        } else {
            OnResumeEffect { nav.logScreen(origin.heading()) }
        }
        // A null noResultsMessage becomes the empty string, so the empty-state text is blank
        // rather than missing. Loading placeholders are wrapped to their own height from the top,
        // and unbounded lets them grow past the available height.
        when (newState) {
            is UiState.UiError ->
                ErrorMessage(
                    errorCause = newState.cause,
                    modifier = Modifier.fillMaxSize(),
                    onRetry = onRetry,
                )
            is UiState.UiLoading ->
                ScheduleLoadingPlaceholders(
                    modifier = Modifier.wrapContentHeight(Alignment.Top, unbounded = true),
                )
            is UiState.ListStateImpl ->
                ScheduleBody(
                    banner = newState.data.banner,
                    lessons = newState.data.lessons,
                    modifier = Modifier.fillMaxSize(),
                    onBannerCta = onBannerCta,
                    onBannerCloseClick = onBannerCloseClick,
                    onLesson = onLesson,
                    onClearFilters = onClearFilters,
                    onClearSearch = onClearSearch,
                    onHomeWorkout = onHomeWorkout,
                    noResultsMessage = newState.data.noResultsMessage.orEmpty(),
                    filtered = filtered,
                    searching = searching,
                )
        }
    }
}

/**
 * Shown when the lesson list is empty: an illustration, the message, and one or two action
 * buttons. Which buttons appear, and what they do, depends on whether a search query and filters
 * are active.
 */
@Composable
fun EmptyScheduleBody(
    onClearFilters: () -> Unit,
    onClearSearch: () -> Unit,
    onHomeWorkout: () -> Unit,
    message: String,
    searching: Boolean,
    filtered: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.empty_schedule),
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.medium)
                    .align(Alignment.CenterHorizontally),
        )
        // A new message fades in over the old one instead of replacing it abruptly.
        AnimatedContent(
            message,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "Empty Body Crossfade",
        ) {
            Text(text = it)
        }
        // With a search or filter active, two equal-width buttons are shown. Searching and
        // filtered gives "clear search" plus "clear filters". Searching only gives "home page"
        // plus "clear search". Filtered only gives "home page" plus "clear filters".
        if (searching || filtered) {
            // The first button offers clear search only when both a search and a filter are
            // active. Otherwise it links to the home page.
            val (emptyState, onEmptyStateCta) =
                if (searching && filtered) {
                    Pair(R.string.clear_search_button, onClearSearch)
                } else {
                    Pair(R.string.view_home_page_button, onHomeWorkout)
                }
            // The second button clears the search when only searching. In the other two cases it
            // clears filters, so both conditions together still reach onClearFilters here.
            val (emptyButton, onEmptyButton) =
                if (searching && !filtered) {
                    Pair(R.string.clear_search_button, onClearSearch)
                } else {
                    Pair(R.string.clear_filters_button, onClearFilters)
                }

            TwoPaneLayout(
                slotOne = {
                    TextActionButton(
                        text = stringResource(id = emptyState),
                        onClick = onEmptyStateCta,
                    )
                },
                slotTwo = {
                    TextActionButton(
                        text = stringResource(id = emptyButton),
                        onClick = onEmptyButton,
                    )
                },
                modifier = Modifier.padding(Spacing.medium),
                horizontalGap = Spacing.small,
                equalWidths = true,
            )
        } else {
            // With no search and no filter, the only way out offered is a full-width home page
            // button.
            TextActionButton(
                text = stringResource(R.string.view_home_page_button),
                onClick = onHomeWorkout,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(Spacing.medium),
            )
        }
    }
}

/**
 * Lays out the optional banner and then every lesson card in one scrolling column. Because the
 * Column is not lazy, all cards are composed at once, whatever their number.
 */
@Composable
fun ScheduleDayList(
    onBannerCta: (BannerUIModel) -> Unit,
    onBannerCloseClick: () -> Unit,
    onLesson: (ClassUIModel) -> Unit,
    banner: BannerUIModel?,
    lessons: PersistentList<ClassUIModel>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = Spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner gets larger bottom padding than top, which separates it from the first card.
        // Its click and close events go straight to the caller.
        if (banner != null) {
            AnnouncementBanner(
                onClick = onBannerCta,
                onClose = onBannerCloseClick,
                banner = banner,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.medium, bottom = Spacing.large)
                        .padding(horizontal = Spacing.medium),
            )
        }
        // Keying by lesson id keeps each card's composition state attached to its lesson when the
        // list changes order or items are inserted.
        lessons.forEach { lesson ->
            key(lesson.id) {
                LessonCard(
                    onClick = onLesson,
                    lesson = lesson,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

/**
 * Placeholder rows shown while the schedule loads, drawn on the theme background so they cover
 * what lies beneath.
 */
@Composable
fun ScheduleLoadingPlaceholders(modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier.background(
                ThemeLocals.dimensLocal.current.background,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The number of rows is fixed at seven and does not depend on how many lessons later
        // arrive.
        repeat(7) {
            TimePlaceholder()
        }
    }
}

/**
 * Chooses between the empty state and the lesson list based only on whether lessons is empty.
 */
@Composable
fun ScheduleBody(
    onBannerCta: (BannerUIModel) -> Unit,
    onBannerCloseClick: () -> Unit,
    onLesson: (ClassUIModel) -> Unit,
    onClearFilters: () -> Unit,
    onClearSearch: () -> Unit,
    onHomeWorkout: () -> Unit,
    banner: BannerUIModel?,
    lessons: PersistentList<ClassUIModel>,
    noResultsMessage: String,
    filtered: Boolean,
    searching: Boolean,
    modifier: Modifier = Modifier,
) {
    // When the list is empty the banner is not shown, even if one is present.
    if (lessons.isEmpty()) {
        EmptyScheduleBody(
            onClearFilters = onClearFilters,
            onClearSearch = onClearSearch,
            onHomeWorkout = onHomeWorkout,
            message = noResultsMessage,
            searching = searching,
            filtered = filtered,
            modifier = modifier,
        )
    } else {
        ScheduleDayList(
            onBannerCta = onBannerCta,
            onBannerCloseClick = onBannerCloseClick,
            onLesson = onLesson,
            banner = banner,
            lessons = lessons,
            modifier = modifier,
        )
    }
}

/**
 * Holds the screen-level state: a ScheduleState remembered for the screen's lifetime and the
 * search field state. It stacks the header-wrapped body and a bottom-end form button in a Box, and
 * the button is drawn last so it sits above the content.
 */
@Composable
fun ScheduleScreen(
    onSearchQueryChange: (String) -> Unit,
    onClose: () -> Unit,
    onClubs: () -> Unit,
    onDay: (ScheduleDayUIModel) -> Unit,
    onFreeOnly: () -> Unit,
    onFilter: (ScheduleFilterUIModel) -> Unit,
    onBannerCta: (BannerUIModel) -> Unit,
    onBannerCloseClick: () -> Unit,
    onLesson: (ClassUIModel) -> Unit,
    onClearFilters: () -> Unit,
    onHomeWorkout: () -> Unit,
    onHeaderAction: () -> Unit,
    onRetry: () -> Unit,
    onShowForm: (() -> Unit)?,
    state: UiState<ScheduleUIModel, ErrorCause>,
    titleResId: Int?,
    days: PersistentList<ScheduleDayUIModel>,
    onlyAvailable: Boolean,
    filters: PersistentList<ScheduleFilterUIModel>,
    topButton: Boolean,
    origin: ScheduleOrigin,
    showBack: Boolean,
    modifier: Modifier = Modifier,
    onProfile: (() -> Unit)? = null,
) {
    // Created once per composition and never recreated, so the positioning callback below can
    // capture it safely.
    val scheduleState = remember { ScheduleState() }
    val searchState = rememberSearchState()
    // The debounced collector below outlives recompositions. Reading the callback through this
    // updated state makes it call the newest lambda without restarting the effect.
    val onSearchQueryChange by rememberUpdatedState(onSearchQueryChange)
    val analytics = AppCompositionLocals.localAnalytics.current

    // Debounced search: log non-blank queries and forward every query
    LaunchedEffect(analytics, searchState) {
        // snapshotFlow emits the current query at start and again on each change. debounce waits
        // 500 ms of quiet, so typing "yo" then "yog" within that window forwards only "yog". The
        // starting query is also forwarded once after 500 ms.
        snapshotFlow {
            searchState.query.value
        }.debounce(500.milliseconds)
            .collectLatest { query ->
                if (query.isNotBlank()) {
                    // collectLatest cancels an unfinished handler when a newer query arrives, so
                    // only the latest settled query is logged.
                    analytics.logEventWithParams(
                        event = AnalyticsEvent.Search,
                        AnalyticsParam.Query to query,
                    )
                }
                // Blank queries skip logging but are still forwarded, so clearing the field
                // reaches the view model as a blank string.
                onSearchQueryChange(query)
            }
    }

    Box(
        modifier =
            modifier
                .background(ThemeLocals.dimensLocal.current.background)
                .clearFocusOnTap(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only the Tab origin counts as a root screen for the header.
        val root = (origin == ScheduleOrigin.Tab)

        ScheduleHeader(
            onClose = onClose,
            onClubs = onClubs,
            onDay = onDay,
            onFreeOnly = onFreeOnly,
            onHeaderAction = onHeaderAction,
            onProfile = onProfile,
            onFilter = onFilter,
            searchState = searchState,
            titleResId = titleResId,
            days = days,
            onlyAvailable = onlyAvailable,
            filters = filters,
            root = root,
            showBack = showBack,
            modifier = Modifier.matchParentSize(),
        ) {
            // Remembered against searchState so the clear lambda keeps its identity across
            // recompositions.
            val onClearSearch = remember(searchState) { { searchState.clear() } }
            // Reading the query value here makes this content recompose as the user types, before
            // the debounced callback fires.
            val searching = searchState.query.value.isNotBlank()
            // Filtered when "only available" is on, or when the first filter exists and is not
            // selected. An empty filter list with onlyAvailable false gives false.
            val filtered = onlyAvailable || (filters.firstOrNull()?.let { !it.isSelected } ?: false)
            // Reports the crossfade body's layout coordinates, not the header's, to scheduleState
            // on every global positioning pass.
            val onHeaderPositioned =
                remember { { coordinates: LayoutCoordinates -> scheduleState.update(coordinates) } }
            ScheduleStateCrossfade(
                onBannerCta = onBannerCta,
                onBannerCloseClick = onBannerCloseClick,
                onLesson = onLesson,
                onClearFilters = onClearFilters,
                onClearSearch = onClearSearch,
                onHomeWorkout = onHomeWorkout,
                onRetry = onRetry,
                searching = searching,
                filtered = filtered,
                state = state,
                origin = origin,
                modifier =
                    Modifier
                        .matchParentSize()
                        .onGloballyPositioned(onHeaderPositioned)
                        .background(ThemeLocals.dimensLocal.current.background),
            )
        }
        // When onShowForm is null, the button still shows if topButton is true, but a tap does
        // nothing.
        FadeVisibilityButton(
            visible = topButton,
            onClick = onShowForm ?: {},
            modifier =
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(Spacing.medium),
        )
    }
}

/**
 * Connects the view models to ScheduleScreen. Each flow is collected as Compose state and read
 * once per recomposition. View model methods become the screen's callbacks, and several of them
 * also send analytics events.
 */
@Composable
fun ScheduleRoute(
    viewModel: ScheduleViewModel,
    featureViewModel: FeatureFeedbackViewModel?,
    profileIconViewModel: ProfileIconViewModel,
    origin: ScheduleOrigin,
    modifier: Modifier = Modifier,
) {
    // These five flows are reached through .value, so each is read from its holder when this line
    // runs during composition.
    val lessonsState = viewModel.filterOptions.value.collectAsState()
    val titleResIdState = viewModel.titleResIdState.collectAsState()
    val selectedDayState = viewModel.dayOptionsFlow.value.collectAsState()
    val onlyAvailableState = viewModel.availableOnlyOptions.value.collectAsState()
    val filtersState = viewModel.dayOptions.value.collectAsState()
    val showBack = profileIconViewModel.guestStateFlow.collectAsState()
    // Starts as false, so the button stays hidden until the first loading value arrives; screens
    // without the feedback form (home, history) never show it.
    val topButton = remember(featureViewModel) { featureViewModel?.feedbackAvailable?.value?.asFlow() ?: flowOf(false) }.collectAsState(initial = false)

    // Read during composition because a CompositionLocal cannot be read from a click handler.
    val analytics = AppCompositionLocals.localAnalytics.current
    // stringResource is composable, so the text is resolved here and passed into the click
    // handler.
    val headerActionText = stringResource(R.string.rtl_44)

    // The lists are converted to the immutable type the screen's parameters require.
    // onClearFilters calls onFilter with null and logs a "Clear" filter event. onShowForm is null
    // without a feedback view model.
    ScheduleScreen(
        onSearchQueryChange = viewModel::onSearchQuery,
        onClose = viewModel::onClose,
        onClubs = viewModel::onClubs,
        onDay = viewModel::onScheduleDay,
        onFreeOnly = BookSpotsAvailableClick(viewModel, analytics, onlyAvailableState),
        onFilter = { viewModel.onFilter(it); analytics.logEventWithParams(AnalyticsEvent.BookCategory, AnalyticsParam.Name to it.label) },
        onBannerCta = viewModel::onBanner,
        onBannerCloseClick = viewModel::onCloseBanner,
        onLesson = viewModel::onLesson,
        onClearFilters = { viewModel.onFilter(null); analytics.logEventWithParams(AnalyticsEvent.FilterActivity, AnalyticsParam.FilterType to "Clear") },
        onHomeWorkout = viewModel::onHomeWorkout,
        onHeaderAction = BecomeMemberClick(viewModel, analytics, headerActionText),
        onRetry = viewModel::onRetry,
        onShowForm = featureViewModel?.let { it::onShowForm },
        state = lessonsState.value,
        titleResId = titleResIdState.value,
        days = selectedDayState.value.toImmutableList(),
        onlyAvailable = onlyAvailableState.value,
        filters = filtersState.value.toImmutableList(),
        topButton = topButton.value,
        origin = origin,
        showBack = showBack.value,
        modifier = modifier,
        onProfile = profileIconViewModel::onIconClicked,
    )
}

/**
 * Screen names used for analytics logging. Tab and Home both log as "Home". Because this when is
 * an expression with no else branch, adding a ScheduleOrigin value requires adding a branch here.
 */
fun ScheduleOrigin.heading(): String = when (this) {
    ScheduleOrigin.Tab -> "Home"
    ScheduleOrigin.Home -> "Home"
    ScheduleOrigin.Booking -> "Book"
    ScheduleOrigin.Recommendations -> "Recommendations"
}
