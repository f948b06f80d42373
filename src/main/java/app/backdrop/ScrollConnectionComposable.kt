/*
 * Defers HandleStatusBarColor for the given scroll state until it is invoked inside composition.
 */
package app.backdrop

import androidx.compose.runtime.Composable

class ScrollConnectionComposable(
    val scrollConnection: CollapsingHeaderScrollState
) {
    @Composable
    operator fun invoke() = HandleStatusBarColor(scrollConnection)
}
