/*
 * Captures a subtitle and a modifier, and invoking it renders them through TitleText.
 */
package app.backdrop

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SubtitleComposable(
    val subtitle: String,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() = TitleText(subtitle, modifier)
}
