/*
 * Builds a loading placeholder card out of empty Spacers painted with theme shapes and colors,
 * with no real content. SkeletonCard stacks two shaded panels: a filled-width row holding a
 * thumbnail block beside a bar and a line, then a padded column with two lines above a BarChart.
 * Shapes, colors and spacing come from ThemeLocals composition locals and Spacing, so these
 * composables read whatever theme the caller provides. Sizes come from SkeletonDimens.
 */
package app.crowd

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.chart2.BarChart
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.modifier.placeholderEffect
import app.ui.modifier.backgroundWithShape

@Composable
fun SkeletonBar() {
  // Draws a 174 by 24 dp block in the small theme shape.
  Spacer(
    modifier = Modifier.size(SkeletonDimens.cardWidth, SkeletonDimens.gapSmall).backgroundWithShape(ThemeLocals.shapesLocal.current.shapeSm))
}

@Composable
fun SkeletonCard(
  modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
    horizontalAlignment = Alignment.Start) {
    // The clip comes before background so the neutral fill takes the medium shape. Padding after
    // background keeps the fill under the padded area.
    Row(modifier = Modifier
      .fillMaxWidth()
      .clip(ThemeLocals.shapesLocal.current.shapeMd)
      .background(ThemeLocals.dimensLocal.current.neutral200)
      .padding(Spacing.spacing8)
      .placeholderEffect(),
      horizontalArrangement = Arrangement.spacedBy(Spacing.spacing16),
      verticalAlignment = Alignment.CenterVertically) {
      Spacer(
        Modifier
          .height(SkeletonDimens.thumbnailSize)
          .aspectRatio(1.14f)
          .backgroundWithShape(ThemeLocals.shapesLocal.current.shapeSm)
      )

      Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        horizontalAlignment = Alignment.Start) {
        SkeletonBar()
        SkeletonLine()
      }
    }
    Column(
      modifier = Modifier
        .clip(ThemeLocals.shapesLocal.current.shapeMd)
        .background(ThemeLocals.dimensLocal.current.neutral200)
        .padding(Spacing.spacing16)
        .placeholderEffect(),
      verticalArrangement = Arrangement.spacedBy(Spacing.spacing14),
      horizontalAlignment = Alignment.Start) {
      // SpaceBetween pushes the two lines to opposite ends of the row.
      Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {
        SkeletonLine()
        SkeletonLine()
      }
      // The chart's height reuses avatarSize, which is 75 dp.
      BarChart(modifier = Modifier.height(SkeletonDimens.avatarSize))
    }
  }

@Composable
fun SkeletonLine() {
  // Draws a 77 by 16 dp block, narrower and thinner than SkeletonBar.
  Spacer(
    modifier = Modifier.size(SkeletonDimens.lineWidth, SkeletonDimens.lineGap).backgroundWithShape(ThemeLocals.shapesLocal.current.shapeSm))
}
