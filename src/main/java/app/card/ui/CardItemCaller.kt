/*
 * Wraps an Addon card in a parameterless composable that renders it through SingleCardContent.
 */
package app.card.ui

import androidx.compose.runtime.Composable
import app.membership.ui.MembershipCard

class CardItemCaller(
    val card: MembershipCard.Addon,
) {
    val invoke: @Composable () -> Unit
        get() = {
            SingleCardContent(card)
        }
}
