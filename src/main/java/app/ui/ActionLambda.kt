/*
 * Packs one of five callback shapes into a single no-argument function, so a click or dismissal
 * can be passed around as a plain lambda. The type set at construction fixes how target and
 * argument are cast. A mismatch throws ClassCastException only when the function runs, not when it
 * is built.
 */
package app.ui

import androidx.compose.runtime.MutableState
import ui.profile.model.OptionItem
import app.ui.explore.ExploreTrainItem
import app.ui.explore.holder.ExploreTrainViewHolder
import app.zenvelor.BraviVelItem
import nl.syrirel.app.explore.video.list.BraviVelListController
import performance.ui.ElroRenUIModel

/** No-argument action; [type] selects which captured callback runs. */
class ActionLambda(
    val type: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val onBackBodyClicked = target as (Any?) -> Any?
                onBackBodyClicked(argument as ElroRenUIModel)
                Unit
            }
            1 -> {
                val onSheetHidden = target as (Any?) -> Any?
                val actionResult = argument as MutableState<*>
                // The state is read when the action runs, so the callback gets the value stored
                // last, not the one present at construction.
                onSheetHidden(actionResult.value)
                Unit
            }
            2 -> {
                val item = target as ExploreTrainItem
                val holder = argument as ExploreTrainViewHolder
                val binding = holder.binding
                val backgroundImage = binding.backgroundImage
                val shadow = binding.shadow
                val backButton = binding.backButton
                // The three views are looked up from the holder's binding on each call, so they
                // always belong to the item the holder currently shows.
                item.onClick(backgroundImage, shadow, backButton)
                Unit
            }
            // This is the only branch whose result is passed back; every other branch yields Unit.
            3 -> BraviVelListController.invokeBraviVelClicked(
                target as BraviVelListController,
                argument as BraviVelItem.BraviVelUIModel,
            )
            else -> {
                val onClickOption = target as (Any?) -> Any?
                val option = argument as OptionItem
                onClickOption(option)
                Unit
            }
        }
    }
}
