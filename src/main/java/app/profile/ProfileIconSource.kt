/*
 * Supplies the three email-status warning icons that the profile mapper chooses between.
 */
package app.profile

import app.ui.text.UiText

interface ProfileIconSource {
    fun getBlankIcon(): UiText.ResourceText
    fun getActiveIcon(): UiText.ResourceText
    fun getPartialIcon(): UiText.ResourceText
}
