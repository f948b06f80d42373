/*
 * Holds the arguments for BackdropLayout and passes them through unchanged, in the same order,
 * when it is invoked inside composition.
 */
package app.backdrop

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class BackgroundContentComposable(
    val background: @Composable BoxScope.() -> Unit,
    val modifier: Modifier,
    val tintColor: Long,
    val contentColor: Long,
    val content: @Composable BoxScope.() -> Unit
) {
    @Composable
    operator fun invoke() = BackdropLayout(background, modifier, tintColor, contentColor, content)
}
