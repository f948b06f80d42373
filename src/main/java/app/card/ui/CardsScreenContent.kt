/*
 * Captures the membership UI state and its three callbacks so MembershipContent can be passed on
 * as a single parameterless composable. OpenUrlAction is what binds a url to the String callback.
 */
package app.card.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.membership.ui.MembershipCard
import app.ui.util.UiState
import kotlinx.collections.immutable.ImmutableList

class CardsScreenContent(
    val uiModel: UiState,
    val onCardClick: (MembershipCard, ImmutableList<MembershipCard>, ImmutableList<MembershipCard>) -> Unit,
    val onRetryClick: () -> Unit,
    val onBecomeAMemberClick: (String) -> Unit,
    val modifier: Modifier,
) {
    val invoke: @Composable () -> Unit
        get() = {
            MembershipContent(uiModel, onCardClick, onRetryClick, onBecomeAMemberClick, modifier)
        }
}
