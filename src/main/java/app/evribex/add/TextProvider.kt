/*
 * Supplies the resource texts that AddFriendForm uses as validation messages.
 */
package app.evribex.add

import app.ui.text.UiText

interface TextProvider {
    fun getTitle(): UiText.ResourceText

    fun getNameHint(): UiText.ResourceText

    fun getEmailHint(): UiText.ResourceText
}
