/*
 * Shows the current banner from the view model's banner flow and crossfades between successive
 * values. The OutOfContract type renders nothing here, because BannerHost shows that type. Clicks
 * and closes go back to the same view model.
 */
package app.banner

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.theme2.Spacing
import banner.Banner
import homebanner.HomeBannerViewModel
import homebanner2.BannerType

/**
 * Displays the active banner, unless it is an out of contract banner, with a crossfade animation.
 * @param viewModel viewModel for the banner
 */
@Composable
fun BannerCrossfade(
    viewModel: HomeBannerViewModel,
    modifier: Modifier = Modifier
) {
    // collectAsState recomposes on every emission, so a new or null banner starts a fresh
    // crossfade.
    val target by viewModel.banner.collectAsState()
    Crossfade(
        targetState = target,
        modifier,
        label = "Banner",

        ) { targetModel ->
        val bannerType = targetModel?.bannerType
        // A null banner, a null type or OutOfContract leaves the crossfade slot empty, so the
        // previous banner fades out to nothing.
        if (targetModel != null && bannerType != null && bannerType != BannerType.OutOfContract) {
            when (bannerType) {
                else -> {
                    // The caller's modifier goes only to the Crossfade; this banner always gets
                    // its own top padding.
                    Banner(
                        icon = targetModel.background,
                        title = targetModel.title,
                        subtitle = targetModel.subtitle,
                        onClick = viewModel::emitBannerEvent,
                        onClose = viewModel::onDismiss,
                        modifier = Modifier.padding(top = Spacing.spacing32),
                        dismissible = targetModel.isDismissible
                    )
                }
            }
        }
    }
}
