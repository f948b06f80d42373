/*
 * Supplies three string resources as UiText values for ProfileIconSource's blank, active and
 * partial icon states, building a new ResourceText on each call.
 */
package app.theme3

import app.R
import app.profile.ProfileIconSource
import app.ui.text.UiText

class ThemeResources : ProfileIconSource {

    override fun getBlankIcon(): UiText.ResourceText = UiText.ResourceText(R.string.ic_program_blank)

    override fun getActiveIcon(): UiText.ResourceText = UiText.ResourceText(R.string.ic_program_active)

    override fun getPartialIcon(): UiText.ResourceText = UiText.ResourceText(R.string.ic_program_partial)
}
