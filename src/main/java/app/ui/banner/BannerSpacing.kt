/*
 * Holds the banner's 16 dp corner radius, which is converted to pixels per density.
 */
package app.ui.banner

import androidx.compose.ui.unit.dp

object BannerSpacing {
    val cornerRadius = 16.dp
}
