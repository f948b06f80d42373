/*
 * Fixed height for the crowd bar chart drawn by CrowdStatus.
 */
package app.crowd

import androidx.compose.ui.unit.dp

internal object IconSizes {
    val iconSize = 75.dp
}
