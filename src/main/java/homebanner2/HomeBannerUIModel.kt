/*
 * Holds what a home banner shows, with equality, hashing and text written by hand over all five
 * properties.
 */
package homebanner2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import app.ui.text.UiText

/**
 * Compose treats this type as stable, so it can skip recomposing when it gets an equal instance.
 */
@Stable
class HomeBannerUIModel(
    @DrawableRes val background: Int,
    val title: UiText,
    val subtitle: UiText,
    val isDismissible: Boolean,
    val bannerType: BannerType
) {
    /**
     * Two banners are equal only when all five fields match; title and subtitle compare through
     * UiText's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeBannerUIModel) return false

        if (background != other.background) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (isDismissible != other.isDismissible) return false
        if (bannerType != other.bannerType) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the drawable id and folds in each field with multiplier 31, in the same
        // order equals compares them.
        var result = background
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + isDismissible.hashCode()
        result = 31 * result + bannerType.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeBannerUIModel(background=$background, title=$title, subtitle=$subtitle, isDismissible=$isDismissible, bannerType=$bannerType)"
    }
}
