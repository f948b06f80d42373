/*
 * Wraps a collapsing toolbar's slots, modifier and shared state in a composable function object,
 * so the whole toolbar can be stored or passed as one value and drawn later with a single invoke
 * call.
 */
package app.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CollapsingToolbarContent(
    val image: @Composable () -> Unit,
    val navIcon: @Composable BoxScope.() -> Unit,
    val collapsedTitle: @Composable () -> Unit,
    val expandedTitle: @Composable () -> Unit,
    val modifier: Modifier,
    val state: CollapsingToolbarState,
    val content: @Composable BoxScope.() -> Unit
) : @Composable () -> Unit {
    /**
     * Forwards each stored property unchanged to CollapsingToolbar under the same parameter name,
     * so the caller's choices reach it intact.
     */
    @Composable
    override fun invoke(): Unit = CollapsingToolbar(
        image = image,
        navIcon = navIcon,
        collapsedTitle = collapsedTitle,
        expandedTitle = expandedTitle,
        modifier = modifier,
        state = state,
        content = content
    )
}
