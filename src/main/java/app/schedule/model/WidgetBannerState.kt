/*
 * Either a banner for one new feature or no banner; the private constructor limits subclasses to
 * the two nested here.
 */
package app.schedule.model

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import app.error2.NewFeature

@Stable
sealed class WidgetBannerState private constructor() {
    @Immutable
    class WidgetBannerUIModel(val feature: NewFeature) : WidgetBannerState() {
        /**
         * Equality and hash use only feature, so banners for the same feature are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WidgetBannerUIModel) return false
            return feature == other.feature
        }

        override fun hashCode(): Int = feature.hashCode()

        override fun toString(): String = "WidgetBannerUIModel(feature=$feature)"
    }

    @Immutable
    object WidgetBannerEmpty : WidgetBannerState()
}
