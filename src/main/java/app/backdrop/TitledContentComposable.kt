package app.backdrop

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Captures Backdrop arguments; invoking passes them through in the order given.
 */
class TitledContentComposable(
    val title: String,
    val modifier: Modifier,
    val subtitle: String,
    val titleColor: Long,
    val subtitleColor: Long,
    val content: @Composable BoxScope.() -> Unit
) {
    @Composable
    operator fun invoke() = Backdrop(title, modifier, subtitle, titleColor, subtitleColor, content)
}
