package app.ui.form

import app.evribex.add.TextProvider
import app.ui.text.UiText

/**
 * Each getter builds a new ResourceText on every read; nothing is cached.
 */
class AddFriendStrings : TextProvider {
  override val title: UiText.ResourceText
    get() = UiText.ResourceText(2132017875)
  override val nameHint: UiText.ResourceText
    get() = UiText.ResourceText(2132017295)
  override val emailHint: UiText.ResourceText
    get() = UiText.ResourceText(2132017877)
}
