/*
 * Stores an add-on membership card and flags, then renders the card through ImageCardContent with
 * the Composer it is given.
 */
package app.membership.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.membership.ui.MembershipCard

class CardLambda(
    val card: MembershipCard.Addon,
    val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Ignores changed and uses the stored flags with bit 1 set.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        ImageCardContent(
            card = card,
            composer = composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
