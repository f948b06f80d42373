package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.ThemeLocals
import app.theme2.shimmerBrush
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer as libraryShimmer

/** Pulses the content with the app's shimmer while it loads. */
@Composable
fun Modifier.shimmer(): Modifier =
    libraryShimmer(rememberShimmer(ShimmerBounds.View, shimmerBrush))

/** A shimmering placeholder block in the theme's skeleton colour. */
@Composable
fun Modifier.placeholderEffect(): Modifier =
    background(ThemeLocals.dimensLocal.current.shimmerBackground).shimmer()

/** Placeholder shown in place of content that is still loading. */
@Composable
fun Modifier.loadingPlaceholder(): Modifier = placeholderEffect()

/** Marks the content as highlighted with the theme's light accent behind it. */
@Composable
fun Modifier.highlight(): Modifier = background(ThemeLocals.dimensLocal.current.primary100)

/** Fills the background with [color], read at draw time so changes only redraw. */
fun Modifier.drawBackground(color: () -> Color): Modifier = drawBehind { drawRect(color()) }

/** Keeps the top corners; the bottom corners become square. */
@Stable
fun RoundedCornerShape.topCornersOnly(): RoundedCornerShape = keepTopCorners()

/** Keeps the bottom corners; the top corners become square. */
@Stable
fun RoundedCornerShape.bottomCornersOnly(): RoundedCornerShape = RoundedCornerShape(
    topStart = CornerSize(0.dp),
    topEnd = CornerSize(0.dp),
    bottomStart = bottomStart,
    bottomEnd = bottomEnd,
)
