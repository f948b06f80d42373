/*
 * Holds three UiText values, marked stable for Compose, read-only after construction.
 */
package ui.models

import androidx.compose.runtime.Stable
import app.ui.text.UiText

@Stable
open class ColorTriple(first: UiText, second: UiText, third: UiText) {
    val first: UiText = first
    val second: UiText = second
    val third: UiText = third


}
