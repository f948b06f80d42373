/*
 * Holds every argument for LoadingScreen so the screen can be drawn later by invoking the object,
 * which passes state, the three content slots, modifier and animation spec in that order.
 */
package app.ui2

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uistate.UiState

class LoadingScreenContent(
    private val state: UiState,
    private val errorContent: ErrorContent,
    private val loadingContent: LoadingContent,
    private val normalContent: UiStateContent,
    private val modifier: Modifier,
    private val animationSpec: FiniteAnimationSpec<Float>,
) {

    @Composable
    operator fun invoke() {
        LoadingScreen(
            state,
            errorContent,
            loadingContent,
            normalContent,
            modifier,
            animationSpec
        )
    }
}
