package app.theme3

import app.R
import app.profile.ProfileIconSource
import app.ui.text.UiText

/**
 * Each access builds a new ResourceText for its icon string resource.
 */
class ThemeResources : ProfileIconSource {

    override val blankIcon: UiText
        get() = UiText.ResourceText(R.string.ic_program_blank)

    override val activeIcon: UiText
        get() = UiText.ResourceText(R.string.ic_program_active)

    override val partialIcon: UiText
        get() = UiText.ResourceText(R.string.ic_program_partial)
}
