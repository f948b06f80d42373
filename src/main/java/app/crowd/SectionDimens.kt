/*
 * Fixed image height and corner radius used by the section image.
 */
package app.crowd

import androidx.compose.ui.unit.dp

internal object SectionDimens {
    val imageHeight = 86.dp
    val cornerRadius = 12.dp
}
