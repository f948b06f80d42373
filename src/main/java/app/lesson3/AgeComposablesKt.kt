/*
 * Builds a lesson card row and an empty-state block that wraps it, using Compose with theme values
 * read from ThemeLocals. itemRow lays out a square image tile, with an overlay drawn over the
 * image and the lesson date written on top, followed by a column with the title and the timeslot.
 * emptyState stacks a heading string above one itemRow for the lesson it is given.
 */
package app.lesson3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.lifecycle2.textFor
import app.lessons.CurrentLessonUIModel
import app.theme2.Spacing
import app.theme2.ThemeLocals
import coil.compose.AsyncImage
import java.util.Locale

@Composable
fun itemRow(
        lesson: CurrentLessonUIModel,
        modifier: Modifier = Modifier
) {
    // Although read from dimensLocal, this value supplies every neutral color used in the row.
    val colors = ThemeLocals.dimensLocal.current
    val typography = ThemeLocals.typographyLocal.current
    // clip comes before background, so the background is painted inside the medium shape.
    Row(
            modifier = modifier
                    .height(LessonDimens.rowHeight)
                    .clip(ThemeLocals.shapesLocal.current.medium)
                    .background(colors.neutral200),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
    ) {
        // fillMaxHeight plus aspectRatio(1f) makes the tile square, so a row height of 80dp gives
        // an 80 by 80 tile.
        Box(
                modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f),
                contentAlignment = Alignment.Center
        ) {
            val overlayColor = colors.neutral900
            // Keyed on overlayColor, so the draw object is created again only when that color
            // changes, not on every recomposition.
            val overlay = remember(overlayColor) { GradientOverlayDraw(overlayColor) }
            // matchParentSize fills the tile without affecting how the tile is measured, and Crop
            // fills the square with the image.
            AsyncImage(
                    lesson.imageUrl,
                    null,
                    modifier = Modifier
                            .matchParentSize()
                            .drawWithContent(overlay),
                    contentScale = ContentScale.Crop
            )
            // Declared after the image, so it draws above it, centered by the Box's
            // contentAlignment.
            Text(
                    textFor(lesson.date).replaceFirstChar {
                        // Only the first character changes, so "today" becomes "Today", and an
                        // empty string stays empty.
                        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                    },
                    color = colors.neutral0,
                    textAlign = TextAlign.Center,
                    style = typography.subtitle1
            )
        }
        // weight(1F) gives the column all the width left after the square tile.
        Column(modifier = Modifier
                .padding(horizontal = Spacing.spacing16)
                .weight(1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            Text(
                    text = textFor(lesson.title),
                    color = colors.neutral900,
                    style = typography.subtitle1
            )
            Text(
                    text = textFor(lesson.timeslot),
                    color = colors.neutral700,
                    style = typography.subtitle2
            )
        }
    }
}

@Composable
fun emptyState(
        lesson: CurrentLessonUIModel,
        modifier: Modifier = Modifier
) {
    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
            horizontalAlignment = Alignment.Start
    ) {
        Text(
                stringResource(R.string.text_empty_state_current_lesson),
                style = ThemeLocals.typographyLocal.current.headline6
        )
        // fillMaxWidth is passed in so the row spans the column; spacedBy puts spacing8 between
        // the heading and the row.
        itemRow(lesson, Modifier.fillMaxWidth())
    }
}
