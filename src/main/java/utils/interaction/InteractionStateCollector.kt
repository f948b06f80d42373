/*
 * Tracks which drag, press, hover and focus interactions are active and emits one InteractionState
 * after every incoming interaction. The list passed in holds the active start events across emit
 * calls, so an instance serves a single collection.
 */
package utils.interaction

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector
import state.InteractionState

class InteractionStateCollector(
    private val list: MutableList<Interaction>,
    private val collector: FlowCollector<InteractionState>,
) : FlowCollector<Interaction> {
    /**
     * A state is emitted on every call, even when the list did not change, so the collector may
     * receive repeats. Appending NORMAL keeps maxBy from failing on an empty list.
     */
    override suspend fun emit(interaction: Interaction) {
        // Start events are added, and each end or cancel event removes the start it carries.
        // Removing an absent start does nothing, and other interaction types leave the list
        // unchanged.
        when (interaction) {
            is DragInteraction.Start -> list.add(interaction)
            is DragInteraction.Stop -> list.remove(interaction.start)
            is DragInteraction.Cancel -> list.remove(interaction.start)
            is PressInteraction.Press -> list.add(interaction)
            is PressInteraction.Release -> list.remove(interaction.press)
            is PressInteraction.Cancel -> list.remove(interaction.press)
            is HoverInteraction.Enter -> list.add(interaction)
            is HoverInteraction.Exit -> list.remove(interaction.enter)
            is FocusInteraction.Focus -> list.add(interaction)
            is FocusInteraction.Unfocus -> list.remove(interaction.focus)
        }

        // Emits the highest-priority state among the active interactions, NORMAL when none is active.
        collector.emit(
            list.map { interaction ->
                when (interaction) {
                    is DragInteraction -> InteractionState.DRAGGED
                    is PressInteraction -> InteractionState.PRESSED
                    is HoverInteraction -> InteractionState.HOVERED
                    is FocusInteraction -> InteractionState.FOCUSED
                    else -> null
                }
            }.filterNotNull().let { it + InteractionState.NORMAL }.maxBy { it.priority }
        )
    }
}
