/*
 * Supplies the add-friend title, name hint and email hint as UiText resource references with fixed
 * ids.
 */
package app.ui.form

import app.evribex.add.TextProvider
import app.ui.text.UiText

class AddFriendStrings : TextProvider {
  override fun getTitle(): UiText.ResourceText = UiText.ResourceText(2132017875)
  override fun getNameHint(): UiText.ResourceText = UiText.ResourceText(2132017295)
  override fun getEmailHint(): UiText.ResourceText = UiText.ResourceText(2132017877)
}
