/*
 * Immutable value pairing optional subtitle text with booking status and highlight.
 */
package app.lesson.components

import androidx.compose.runtime.Immutable
import app.ui.text.UiText

@Immutable
data class Subtitle(
  val text: UiText?,
  val status: BookingStatus,
  val highlight: Boolean,
)
