/*
 * Draws a skeleton row for a schedule entry while real data loads. It is a column holding one
 * padded row and, under it, a spacer line. In the row, a column of two blank time labels sits
 * beside a column of three bars of shrinking width. The blocks use the theme's spacing and button
 * dimensions throughout, so their layout follows those values.
 */
package app.ui.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.home.ui.ShowBackgroundSpacer
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.layout.listItem
import app.ui.modifier.backgroundWithShape

/**
 * Loading placeholder for a row: two time labels next to three bars, followed by a spacer line.
 */
@Composable
fun TimePlaceholder(modifier: Modifier = Modifier) {
    // The caller's modifier applies only to this outer column; the inner row builds its own chain
    // from scratch.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two padding calls add up: start Spacing.large, end Spacing.medium, plus
        // Spacing.medium top and bottom, all applied before listItem.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.large, end = Spacing.medium)
                .padding(vertical = Spacing.medium)
                .listItem(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
            verticalAlignment = Alignment.Top
        ) {
            // The time labels use real sample text in the headline6 style, so they take the width
            // and line metrics of a time.
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.spacing4),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "00:00",
                    modifier = Modifier
                        .height(ButtonDimens.paddingLarge)
                        .backgroundWithShape(),
                    color = Color.Transparent,
                    style = ThemeLocals.typographyLocal.current.headline6
                )
                Text(
                    text = "00:00",
                    modifier = Modifier
                        .height(ButtonDimens.paddingLarge)
                        .backgroundWithShape(),
                    color = Color.Transparent,
                    style = ThemeLocals.typographyLocal.current.headline6
                )
            }
            // Row measures this column after the labels, so its fillMaxWidth fractions apply to
            // the width left over; with 200dp left the bars are 170dp, 100dp and 80dp wide.
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.spacing4),
                horizontalAlignment = Alignment.Start,
            ) {
                // The first bar is taller (paddingLarge) than the next two (paddingMedium).
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(0.85f)
                        .height(ButtonDimens.paddingLarge)
                        .backgroundWithShape()
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .height(ButtonDimens.paddingMedium)
                        .backgroundWithShape()
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .height(ButtonDimens.paddingMedium)
                        .backgroundWithShape()
                )
            }
        }
        // The start padding matches the row's Spacing.large, so the spacer line starts in line
        // with the row's content.
        ShowBackgroundSpacer(modifier = Modifier.fillMaxWidth().padding(start = Spacing.large))
    }
}
