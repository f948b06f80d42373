/*
 * Holds a promo card's arguments and, each time it is called with a Composer, forwards them to
 * ClickHandler.clickableCard.
 */
package app.membership.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.membership.ui.ActionUIModel.PromoUIModel

internal class ClickableCardContent(
    private val content: PromoUIModel,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Ignores p2 and passes the stored flags, with bit 0 set, through updateChangedFlags.
     */
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) = ClickHandler.clickableCard(content, onClick, modifier, p1, updateChangedFlags(changed or 1), defaults)
}
