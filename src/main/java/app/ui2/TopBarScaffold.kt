package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import uistate.UiState

/**
 * The content area under a screen's top bar, by the state of its data: [loadingContent] while it
 * loads (or before there is a state), [errorContent] with the failure's cause, and [content] with
 * the data once it is there.
 */
@Composable
fun <T, E> TopBarScaffold(
    uiState: UiState<T, E>?,
    errorContent: @Composable (E) -> Unit,
    loadingContent: @Composable () -> Unit,
    content: @Composable (T, Modifier) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (uiState) {
        null, UiState.UiLoading -> Box(modifier) { loadingContent() }
        is UiState.UiError -> Box(modifier, contentAlignment = Alignment.Center) { errorContent(uiState.cause) }
        is UiState.ListStateImpl -> content(uiState.data, modifier)
    }
}
