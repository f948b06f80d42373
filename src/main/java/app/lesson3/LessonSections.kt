/*
 * Draws the instructor section that LessonStateContent shows while a lesson is loading. A section
 * title sits above a shimmering, rounded row. The row holds a square block and a column of two
 * bars of text-sized background.
 */
package app.lesson3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.modifier.shimmer
import app.ui.modifier.backgroundWithShape
import nl.syrirel.R

@Composable
fun LessonHeader(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.lesson_instructor),
            style = ThemeLocals.typographyLocal.current.sectionTitle
        )

        // Without a width here, the row would only be as wide as its content.
        InstructorRow(Modifier.fillMaxWidth())
    }
}

@Composable
fun InstructorRow(modifier: Modifier = Modifier) {
    // clip comes before background and shimmer, so both are drawn inside the medium shape's
    // corners.
    Row(
        modifier = modifier
            .height(LessonDimens.rowHeight)
            .clip(ThemeLocals.shapesLocal.current.medium)
            .background(ThemeLocals.dimensLocal.current.neutral200)
            .shimmer(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // fillMaxHeight with aspectRatio 1 makes the block as wide as it is tall, so it is 72 by
        // 72 dp at the row's fixed height.
        Spacer(
            Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .background(ThemeLocals.dimensLocal.current.neutral500)
                .backgroundWithShape()
        )
        // weight(1f) gives this column all the width left over after the square block.
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.spacing16)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing4),
            horizontalAlignment = Alignment.Start
        ) {
            // The transparent color hides the glyphs. The text still gives the element carrying
            // backgroundWithShape its width and line height.
            Text(
                text = "Instructor Name",
                modifier = Modifier
                    .backgroundWithShape(),
                color = Color.Transparent
            )
            Text(
                text = "08:00 - 09:00",
                modifier = Modifier
                    .backgroundWithShape(),
                color = Color.Transparent
            )
        }
    }
}
