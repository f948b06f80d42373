/*
 * Captures a card, click callback, content and modifier so ClickableCard can be handed on as a
 * parameterless composable; each read of invoke builds a new lambda.
 */
package app.card.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.membership.ui.MembershipCard

class CardClickContent(
    val card: MembershipCard,
    val onClick: () -> Unit,
    val content: @Composable () -> Unit,
    val modifier: Modifier,
) {
    val invoke: @Composable () -> Unit
        get() = {
            ClickableCard(card, onClick, content, modifier)
        }
}
