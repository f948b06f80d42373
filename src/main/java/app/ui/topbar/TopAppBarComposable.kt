package app.ui.topbar

import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Holds every AppTopAppBar argument, so the bar can be passed around and drawn later by invoking
 * this object.
 */
class TopAppBarComposable(
    val scrollBehavior: TopAppBarScrollBehavior,
    val title: String,
    val modifier: Modifier,
    val height: Float,
    val colors: TopAppBarColors,
    val navigationAction: () -> Unit,
    val centered: Boolean
) {

    /**
     * Because invoke is composable, it can only be called during composition.
     */
    @Composable
    operator fun invoke() {
        AppTopAppBar(
            scrollBehavior = scrollBehavior,
            title = title,
            modifier = modifier,
            height = height,
            colors = colors,
            navigationAction = navigationAction,
            centered = centered
        )
    }
}
