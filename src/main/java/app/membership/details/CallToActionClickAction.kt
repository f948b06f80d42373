/*
 * Packs a handler and an item into a no-argument callback whose invoke casts both according to
 * kind and passes the item on.
 */
package app.membership.details

import explore2.ExploreMeRecyclerModel
import app.membership.ui.ActionUIModel
import app.zenvelor.BraviVelItem

// kind 0: call-to-action click; any other kind: video lesson selection
internal class CallToActionClickAction(
    private val kind: Int,
    private val handler: Any,
    private val item: Any,
) : () -> Unit {
    /**
     * The casts throw ClassCastException if handler and item do not fit the given kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = when (kind) {
        0 -> Unit.apply {
            (handler as (ActionUIModel) -> Unit).invoke(item as ActionUIModel)
        }
        else -> Unit.apply {
            (handler as ExploreMeRecyclerModel).onItemSelected.invoke(item as BraviVelItem)
        }
    }
}
