/*
 * Maps each ButtonStyles text slot for the banner to a fixed string resource wrapped in
 * UiText.ResourceText.
 */
package app.banner

import app.ui.resources.ButtonStyles
import app.ui.text.UiText
import nl.syrirel.R

/**
 * Provides Banner specific strings.
 */
class BannerTextResources : ButtonStyles {

    override val defaultStyle: UiText.ResourceText = UiText.ResourceText(R.string.regular_cta)

    /**
     * Passes name as an argument together with the prefix string resource. A new ResourceText is
     * built on every call, while the properties are created once per instance.
     */
    override fun getStyleFor(name: String): UiText.ResourceText = UiText.ResourceText(R.string.regular_cta_prefix, name)

    override val selectedStyle: UiText.ResourceText = UiText.ResourceText(R.string.ok_title_swimlane_selected)

    override val disabledStyle: UiText.ResourceText = UiText.ResourceText(R.string.description_swimlane_disabled)

    override val pressedStyle: UiText.ResourceText = UiText.ResourceText(R.string.pressed_swimlane_primary)

    override val focusedStyle: UiText.ResourceText = UiText.ResourceText(R.string.cancel_title_swimlane_focused)
}
