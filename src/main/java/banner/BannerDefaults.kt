/*
 * Holds fixed sizes shared by the banner composables in this package.
 */
package banner

import androidx.compose.ui.unit.dp

internal object BannerDefaults {
    val ImageHeight = 176.dp
}
