/*
 * Builds a friend-invite screen in Compose: a collapsing header with an image, a body that fades
 * between UI states, a scrollable friends list, an error view and a shimmering skeleton.
 * StateCrossfade hosts the body inside CollapsingImageLayout, uses ImageHeader as the collapsing
 * image and passes the current UiState to EvriBexStateContent through a Crossfade.
 * ScrollableContent and PlaceholderContent both start with TitleText, InvitesInfoItem and
 * ShowBackgroundSpacer, in the same order. ImageHeader feeds its measured height back into its own
 * minimum height through an int state it remembers.
 */
package app.evribex.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.composables.CollapsingImageLayout
import app.error.ErrorCause
import app.errordialog.ErrorMessageWithState
import app.explore.actions.FriendsScreen
import app.explore.actions.InvitesInfoItem
import app.explore.actions.PaddedColumnContent
import app.friends.FriendUIModel
import app.friends.FriendsOverviewUIModel
import app.home.ui.ShowBackgroundSpacer
import app.livedata.UiState
import kotlinx.collections.immutable.persistentListOf
import app.R
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.modifier.backgroundWithShape
import app.ui.modifier.shimmer
import app.ui2.AppCompositionLocals

/**
 * Skeleton body: the title stays plain while everything below it shimmers, standing in for the
 * friends content.
 */
@Composable
fun PlaceholderContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText()
        // Only this inner column gets the shimmer modifier, so TitleText above it renders as
        // normal text.
        Column(
            modifier = Modifier.shimmer(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With no overview and IdleState, the info item is drawn without friend data.
            InvitesInfoItem(
                friendsOverview = null,
                state = UiState.IdleState,
                modifier = Modifier
                    .padding(top = Spacing.spacing24)
                    .padding(horizontal = Spacing.spacing16)
            )
            ShowBackgroundSpacer(
                modifier = Modifier
                    .padding(top = Spacing.spacing32)
                    .fillMaxWidth()
            )
            // Two fixed 168 by 16 dp shaped bars stand in for text lines; the second sits only 6
            // dp below the first.
            Spacer(
                modifier = Modifier
                    .padding(top = Spacing.spacing48)
                    .padding(horizontal = Spacing.spacing16)
                    .size(168.dp, 16.dp)
                    .backgroundWithShape()
            )
            Spacer(
                modifier = Modifier
                    .padding(top = Spacing.spacing6)
                    .padding(horizontal = Spacing.spacing16)
                    .size(168.dp, 16.dp)
                    .backgroundWithShape()
            )
        }
    }
}

/**
 * Wraps the state-driven body in a collapsing image layout whose back action is onBack.
 */
@Composable
fun StateCrossfade(
    onBack: () -> Unit,
    onAddFriendClick: () -> Unit,
    onFriendClick: (FriendUIModel) -> Unit,
    onRemoveFriendClick: (FriendUIModel) -> Unit,
    onInviteFriendClick: (FriendUIModel) -> Unit,
    onRenewInviteClick: () -> Unit,
    friendsState: FriendsOverviewUIModel?,
    state: UiState,
    modifier: Modifier = Modifier
) {
    val analytics = AppCompositionLocals.localAnalytics.current
    val collapsingTitle = stringResource(R.string.bring_friend)
    // The collapsing title is null in ErrorState, so the error view is shown without the title.
    CollapsingImageLayout(
        modifier = modifier
            .background(ThemeLocals.dimensLocal.current.surfaceBackground),
        image = { ImageHeader() },
        iconId = R.drawable.bitmap,
        onClick = onBack,
        title = if (state is UiState.ErrorState) null else collapsingTitle
    ) {
        // Crossfade keys on state, so a new UiState fades out the old content over the slowest
        // motion duration. Only currentState is fixed per fading child. friendsState and the
        // callbacks come from this composition, so the outgoing child also sees the latest values.
        Crossfade(
            targetState = state,
            animationSpec = MotionTokens.createTween(MotionTokens.slowestDuration),
            label = "State Crossfade"
        ) { currentState ->
            EvriBexStateContent(
                state = currentState,
                friendsState = friendsState,
                onAddFriendClick = onAddFriendClick,
                onRenewInviteClick = onFriendClick,
                onRemoveFriendClick = onRemoveFriendClick,
                onInviteFriendClick = onInviteFriendClick,
                onRetryClick = onRenewInviteClick,
                analytics = analytics
            )
        }
    }
}

/**
 * Maps any UiState to an error message, and works even when the state is not an error.
 */
@Composable
fun ErrorView(
    uiState: UiState,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both casts are safe. A non-error state, or a cause that is not an ErrorCause, falls back to
    // ErrorCause.Unknown instead of throwing.
    val cause = (uiState as? UiState.ErrorState)?.cause as? ErrorCause
        ?: ErrorCause.Unknown
    ErrorMessageWithState(
        errorCause = cause,
        modifier = modifier,
        onRetry = onRetry
    )
}

/**
 * Loaded body: title, invite info, spacer, friends list and padded content, all in one vertically
 * scrolling column.
 */
@Composable
fun ScrollableContent(
    onAddFriendClick: () -> Unit,
    onFriendClick: (FriendUIModel) -> Unit,
    onRemoveFriendClick: (FriendUIModel) -> Unit,
    onInviteFriendClick: (FriendUIModel) -> Unit,
    friendsOverview: FriendsOverviewUIModel?,
    modifier: Modifier = Modifier
) {
    // verticalScroll is applied before the caller's modifier, so the caller's padding or size
    // applies outside the scrolled content.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText()
        InvitesInfoItem(
            friendsOverview = friendsOverview,
            state = UiState.LoadingState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.spacing24)
                .padding(horizontal = Spacing.spacing16)
        )
        ShowBackgroundSpacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.spacing32)
        )
        // With a null overview the list is empty and both flags are false. For example,
        // invitesLeft 0 leaves the screen disabled, and canAddFriends false marks it selected.
        FriendsScreen(
            onInviteFriend = onInviteFriendClick,
            onRemoveFriend = onRemoveFriendClick,
            onRenewInvite = onFriendClick,
            friends = friendsOverview?.friends ?: persistentListOf(),
            onAddFriend = onAddFriendClick,
            enabled = friendsOverview != null && friendsOverview.invitesLeft > 0,
            selected = friendsOverview != null && !friendsOverview.canAddFriends,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.spacing32)
        )
        PaddedColumnContent(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.spacing32)
                .padding(horizontal = Spacing.spacing16)
        )
    }
}

/**
 * Headline title shared by the loaded body and the skeleton, inset 16 dp horizontally and 4 dp
 * from the top.
 */
@Composable
fun TitleText(modifier: Modifier = Modifier) {
    val title = stringResource(R.string.bring_friend_title)
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Spacing.spacing4)
            .padding(horizontal = Spacing.spacing16),
        color = ThemeLocals.dimensLocal.current.textPrimary,
        style = ThemeLocals.typographyLocal.current.headline5
    )
}

/**
 * Full-width header that draws the background image scaled to fill the width and anchored
 * top-centre. It has no children and takes its height from constraints.
 */
@Composable
fun ImageHeader(
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    // Holds the height in pixels reported by onSizeChanged. It starts at 0, so the first frame takes
    // the header image's own height, scaled to the width.
    val headerHeight = remember { mutableIntStateOf(0) }
    // Measured pixel height converted to Dp for the height modifier
    val headerHeightDp by remember {
        derivedStateOf {
            // Recomputed only when headerHeight changes, using the density captured when this
            // state was first remembered.
            with(density) { headerHeight.intValue.toDp() }
        }
    }
    // onSizeChanged comes after heightIn(headerHeightDp), so it reports the size after that
    // minimum has been applied.
    Layout(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = headerHeightDp)
            .paint(
                painterResource(R.drawable.header_background),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth
            )
            .onSizeChanged { size ->
                headerHeight.intValue = size.height
            },
        measurePolicy = EmptyMeasurePolicy
    )
}

/**
 * Ignores all measurables and takes exactly the minimum width and height it is given. Here
 * fillMaxWidth makes the minimum width the full width. The height comes from the image's scaled
 * size or the remembered minimum, whichever is larger. For example, a 360 by 120 image on a 1080
 * px wide screen gives 360 px.
 */
private object EmptyMeasurePolicy : MeasurePolicy {
    /**
     * layout is given an empty placement block, since there is nothing to place.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ) = layout(constraints.minWidth, constraints.minHeight) {}
}
