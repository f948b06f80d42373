/*
 * Draws grey placeholder blocks that mimic a loading layout: a header row, a pair of side-by-side
 * tiles and two titled lists of rows. skeletonScreen stacks skeletonHeader, skeletonCard and
 * skeletonList from top to bottom, and skeletonList in turn repeats skeletonListItem. Each piece
 * clips a panel to a theme shape, fills it with the theme background, and applies shimmer to the
 * row or bar placed on top. The panel itself stays still while the placeholder bars carry the
 * effect. Shapes and background colour are read from ThemeLocals at composition time.
 */
package app.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.modifier.backgroundWithShape
import app.ui.modifier.shimmer

/**
 * Lays out two equal-width tiles in one row, each with a 24dp square icon block above a 98dp by
 * 16dp text bar; the caller's modifier goes only on the outer Box.
 */
@Composable
internal fun skeletonCard(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.shimmer()
        ) {
            // j runs over 0 and 1, so only the second tile (j = 1) takes the start gap below.
            repeat(2) { j ->
                val baseModifier = Modifier
                // Every second card gets a start gap
                val itemModifier = if (j % 2 != 0) {
                    val paddingBase = Modifier
                    val startSpacing = Spacing.spacing16
                    // The padding comes first in the tile's modifier chain, so the
                    // Spacing.spacing16 gap lies outside the clipped background and shows as empty
                    // space between the two tiles.
                    baseModifier.then(
                        paddingBase.padding(
                            start = startSpacing,
                        )
                    )
                } else {
                    baseModifier
                }
                // weight(1f) on both tiles splits the row width evenly after the gap, while the
                // spacing24 horizontal and spacing12 vertical padding insets the icon and bar from
                // the tile edge.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = itemModifier
                        .clip(ThemeLocals.shapesLocal.current.shapeMd)
                        .background(ThemeLocals.dimensLocal.current.background)
                        .padding(
                            horizontal = Spacing.spacing24,
                            vertical = Spacing.spacing12,
                        )
                        .weight(1f)
                ) {
                    Spacer(
                        modifier = Modifier
                            .size(24.dp)
                            .backgroundWithShape(ThemeLocals.shapesLocal.current.shapeXs)
                    )
                    // Top padding is applied before size, so the Spacing.spacing16 gap sits above
                    // the bar and is not painted by backgroundWithShape.
                    Spacer(
                        modifier = Modifier
                            .padding(
                                top = Spacing.spacing16,
                            )
                            .size(
                                width = 98.dp,
                                height = 16.dp,
                            )
                            .fillMaxWidth()
                            .backgroundWithShape(ThemeLocals.shapesLocal.current.shapeMd)
                    )
                }
            }
        }
    }
}

/**
 * Builds one full-width row on a clipped background panel: a 24dp square at the start, a flexible
 * bar in the middle and a 24dp by 16dp block at the end.
 */
@Composable
internal fun skeletonListItem(modifier: Modifier = Modifier) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .clip(ThemeLocals.shapesLocal.current.shapeMd)
            .background(ThemeLocals.dimensLocal.current.background)
            .padding(
                horizontal = Spacing.spacing8,
                vertical = Spacing.spacing16,
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.shimmer()
        ) {
            Spacer(
                modifier = Modifier
                    .size(24.dp)
                    .backgroundWithShape()
            )
            // weight(1f) lets the bar take all the width left by the two fixed blocks; because the
            // horizontal padding comes before backgroundWithShape, the painted bar is inset by
            // Spacing.spacing16 from each neighbour.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .height(16.dp)
                    .padding(
                        horizontal = Spacing.spacing16,
                    )
                    .backgroundWithShape()
            )
            // Uses shapeLg instead of the default shape of backgroundWithShape, matching the
            // trailing block in skeletonHeader.
            Spacer(
                modifier = Modifier
                    .size(
                        width = 24.dp,
                        height = 16.dp,
                    )
                    .backgroundWithShape(ThemeLocals.shapesLocal.current.shapeLg)
            )
        }
    }
}

/**
 * Renders two sections, each a 202dp by 24dp title bar followed by list rows: five rows in the
 * first and two in the second.
 */
@Composable
internal fun skeletonList(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Shimmer goes on the title bar itself, since the bar sits outside any shimmering Row.
        Spacer(
            modifier = Modifier
                    .size(
                        width = 202.dp,
                        height = 24.dp,
                    )
                    .backgroundWithShape()
                    .shimmer()
        )
        // Each row gets a Spacing.spacing8 top gap; the padding wraps the row's own clip, so the
        // gap falls outside its panel.
        repeat(5) {
            skeletonListItem(
                modifier = Modifier
                    .padding(
                        top = Spacing.spacing8,
                    )
            )
        }
        // The Spacing.spacing56 top padding separates the second section from the last row of the
        // first.
        Spacer(
            modifier = Modifier
                    .padding(
                        top = Spacing.spacing56,
                    )
                    .size(
                        width = 202.dp,
                        height = 24.dp,
                    )
                    .backgroundWithShape()
                    .shimmer()
        )
        repeat(2) {
            skeletonListItem(
                modifier = Modifier
                    .padding(
                        top = Spacing.spacing8,
                    )
            )
        }
    }
}

/**
 * Shows a taller row on the same panel style as skeletonListItem: a 56dp square, two stacked
 * full-width bars and a trailing 24dp by 16dp block.
 */
@Composable
internal fun skeletonHeader(modifier: Modifier = Modifier) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .clip(ThemeLocals.shapesLocal.current.shapeMd)
            .background(ThemeLocals.dimensLocal.current.background)
            .padding(
                horizontal = Spacing.spacing8,
                vertical = Spacing.spacing16,
            )
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.shimmer()
        ) {
            Spacer(
                modifier = Modifier
                    .size(56.dp)
                    .backgroundWithShape()
            )
            // weight(1f) gives the text column all the width left after the 56dp square and the
            // trailing block, and its horizontal padding keeps a Spacing.spacing16 space on both
            // sides of the bars.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(horizontal = Spacing.spacing16)
                    .weight(1f)
            ) {
                Spacer(
                    modifier = Modifier
                        .height(24.dp)
                        .fillMaxWidth()
                        .backgroundWithShape(ThemeLocals.shapesLocal.current.shapeMd)
                )
                // The second bar is 16dp tall and starts Spacing.spacing16 below the 24dp bar,
                // with that gap left unpainted.
                Spacer(
                    modifier = Modifier
                        .padding(top = Spacing.spacing16)
                        .height(16.dp)
                        .fillMaxWidth()
                        .backgroundWithShape(ThemeLocals.shapesLocal.current.shapeMd)
                )
            }
            Spacer(
                modifier = Modifier
                    .size(
                        width = 24.dp,
                        height = 16.dp,
                    )
                    .backgroundWithShape(ThemeLocals.shapesLocal.current.shapeLg)
            )
        }
    }
}

/**
 * Composes the full placeholder: the header, then the tile row offset by Spacing.spacing24, then
 * the lists offset by Spacing.spacing40; only the outer Column receives the caller's modifier.
 */
@Composable
internal fun skeletonScreen(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        skeletonHeader()
        skeletonCard(
            modifier = Modifier
                .padding(
                    top = Spacing.spacing24,
                )
        )
        skeletonList(
            modifier = Modifier
                .padding(
                    top = Spacing.spacing40,
                )
        )
    }
}
