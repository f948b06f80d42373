/*
 * Holds four texts. The last two must be resource texts but are exposed as plain UiText.
 */
package ui.models

import androidx.compose.runtime.Stable
import app.ui.text.UiText

@Stable
open class ColorQuad(
    val first: UiText,
    val second: UiText,
    third: UiText.ResourceText,
    fourth: UiText.ResourceText,
) {
    val third: UiText = third
    val fourth: UiText = fourth
}
