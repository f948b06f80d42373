/*
 * Captures a card, callback, index and modifier so MembershipCardItem can be passed on as a
 * parameterless composable; each read of invoke creates a fresh lambda.
 */
package app.card.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.membership.ui.MembershipCard

class CardClickItem(
    val card: MembershipCard,
    val onClick: () -> Unit,
    val index: Int,
    val modifier: Modifier,
) {
    val invoke: @Composable () -> Unit
        get() = {
            MembershipCardItem(card, onClick, index, modifier)
        }
}
