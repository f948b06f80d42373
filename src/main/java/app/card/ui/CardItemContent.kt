/*
 * Wraps a Contract card in a parameterless composable that renders it through DetailedCardContent.
 */
package app.card.ui

import androidx.compose.runtime.Composable
import app.membership.ui.MembershipCard

class CardItemContent(
    val card: MembershipCard.Contract,
) {
    val invoke: @Composable () -> Unit
        get() = {
            DetailedCardContent(card)
        }
}
