package app.interaction

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold

/** Whether a field holds the focus. */
enum class FocusState { FOCUSED, UNFOCUSED }

/**
 * The focus of whatever this source is attached to, starting with [FocusState.UNFOCUSED]: focused
 * while at least one focus interaction is open.
 */
fun InteractionSource.observeFocusState(): Flow<FocusState> =
    interactions
        .runningFold(emptySet<FocusInteraction.Focus>()) { open, interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> open + interaction
                is FocusInteraction.Unfocus -> open - interaction.focus
                else -> open
            }
        }
        .map { if (it.isEmpty()) FocusState.UNFOCUSED else FocusState.FOCUSED }
