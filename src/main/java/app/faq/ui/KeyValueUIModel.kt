/*
 * Pairs a text key with an optional text value for display.
 */
package app.faq.ui

import androidx.compose.runtime.Immutable
import app.ui.text.UiText

@Immutable
public data class KeyValueUIModel(val key: UiText, val value: UiText?)
