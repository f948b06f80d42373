/*
 * Turns the interactions of a Compose InteractionSource into InteractionState values emitted into
 * this collector.
 */
package utils.interaction

import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.flow.FlowCollector
import state.InteractionState

suspend fun FlowCollector<InteractionState>.observeInteractionState(source: InteractionSource) {
    // Each call starts with a fresh empty list, so separate observations never share active
    // interactions.
    source.interactions.collect(InteractionStateCollector(mutableListOf(), this))
}
