package app.interaction

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Whether a field holds the focus. */
enum class FocusState {
    FOCUSED,
    UNFOCUSED,
}

/**
 * The focus state of the component this source belongs to: UNFOCUSED first, then a new state on
 * every focus or unfocus interaction (focused while any focus is not yet released).
 */
fun InteractionSource.observeFocusState(): Flow<FocusState> = flow {
    val focuses = mutableListOf<FocusInteraction.Focus>()
    emit(FocusState.UNFOCUSED)
    interactions.collect { interaction ->
        when (interaction) {
            is FocusInteraction.Focus -> focuses.add(interaction)
            is FocusInteraction.Unfocus -> focuses.remove(interaction.focus)
            else -> return@collect
        }
        emit(if (focuses.isEmpty()) FocusState.UNFOCUSED else FocusState.FOCUSED)
    }
}
