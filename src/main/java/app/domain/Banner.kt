/*
 * A banner is either Empty or a WidgetBanner carrying one NewFeature.
 */
package app.domain

import app.error2.NewFeature

sealed class Banner {
    object Empty : Banner()
    data class WidgetBanner(val feature: NewFeature) : Banner()
}
