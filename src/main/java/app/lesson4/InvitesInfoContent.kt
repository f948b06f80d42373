/*
 * Renders invite information through InvitesInfoItem; the invites model may be null and is passed
 * on as it is, together with the UI state.
 */
package app.lesson4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.explore.actions.InvitesInfoItem
import app.invites.InvitesOverviewUIModel
import app.livedata.UiState

@Composable
fun InvitesInfoContent(
    invites: InvitesOverviewUIModel?,
    state: UiState,
    modifier: Modifier = Modifier,
) {
    InvitesInfoItem(invites, state, modifier)
}
