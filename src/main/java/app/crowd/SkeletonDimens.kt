/*
 * Fixed dp sizes for the skeleton placeholder shapes.
 */
package app.crowd

import androidx.compose.ui.unit.dp

object SkeletonDimens {
  val thumbnailSize = 86.dp
  val cardWidth = 174.dp
  val gapSmall = 24.dp
  val lineWidth = 77.dp
  val lineGap = 16.dp
  val avatarSize = 75.dp
}
