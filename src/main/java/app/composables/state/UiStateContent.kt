package app.composables.state

import androidx.compose.animation.Crossfade
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uistate.UiState

/**
 * Shows [content] for the state, crossfading when it moves between loading, data and error; new
 * data in the same state is shown without a fade.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun <T, E> UiStateContent(
    state: UiState<T, E>,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float>,
    content: @Composable (UiState<T, E>) -> Unit,
) {
    updateTransition(state, label = "UiState").Crossfade(modifier, animationSpec, contentKey = { it::class }) { content(it) }
}
