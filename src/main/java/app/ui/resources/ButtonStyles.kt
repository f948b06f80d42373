/*
 * Supplies text resources for button states: a fixed value per state, plus a lookup by string key.
 */
package app.ui.resources

import app.ui.text.UiText

interface ButtonStyles {
    fun getStyleFor(key: String): UiText.ResourceText

    val defaultStyle: UiText.ResourceText
    val selectedStyle: UiText.ResourceText
    val disabledStyle: UiText.ResourceText
    val pressedStyle: UiText.ResourceText
    val focusedStyle: UiText.ResourceText
}
