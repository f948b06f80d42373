/*
 * Renders a BannerCard from the shared banner flow, but only while its type is OutOfContract. That
 * is the one type BannerCrossfade skips, so the two composables split the banner cases between
 * them.
 */
package app.banner

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.theme2.Spacing.spacing32
import app.ui.cards.BannerCard
import homebanner.HomeBannerViewModel
import homebanner2.BannerType

/**
 * Displays the out of contract banner when it is active.
 * @param viewModel viewModel for the banner
 */
@Composable
fun BannerHost(
    viewModel: HomeBannerViewModel,
    modifier: Modifier = Modifier
) {
    val banner by viewModel.banner.collectAsState()
    // takeIf yields null for a null banner or any other type, and then nothing is composed.
    val targetModel = banner?.takeIf { it.bannerType == BannerType.OutOfContract }
    targetModel?.let {
        // Unlike BannerCrossfade, this pads the caller's modifier and offers no close action.
        BannerCard(
            title = it.title,
            description = it.subtitle,
            onClick = viewModel::emitBannerEvent,
            modifier = modifier.padding(top = spacing32)
        )
    }
}
