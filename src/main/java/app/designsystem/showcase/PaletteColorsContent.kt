/*
 * Renders the raw palette swatches in one column, grouped by hue under BodyText labels: green,
 * grey, red, soft and yellow. Unlike the semantic and component screens, each ColorItem gets the
 * palette value itself rather than a lambda and a label.
 */
package app.designsystem.showcase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.PaletteColors
import app.theme2.Spacing

internal object PaletteColorsContent {
    @Composable
    operator fun invoke() {
        // Padding is spacing16 left and right and spacing8 top and bottom, and spacedBy puts
        // spacing8 between every child, labels included; Alignment.Start keeps the items flush
        // left.
        Column(
            modifier = Modifier.padding(horizontal = Spacing.spacing16, vertical = Spacing.spacing8),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
            horizontalAlignment = Alignment.Start,
        ) {
            BodyText("Green")

            // Green
            ColorItem(PaletteColors.Green050)
            // Within each numbered group, steps run in ascending order as written.
            ColorItem(PaletteColors.Green100)
            ColorItem(PaletteColors.Green300)
            ColorItem(PaletteColors.Green700)

            // grey
            BodyText("Grey")
            ColorItem(PaletteColors.Grey100)
            ColorItem(PaletteColors.Grey200)
            ColorItem(PaletteColors.Grey300)
            ColorItem(PaletteColors.Grey500)
            ColorItem(PaletteColors.Grey600)
            ColorItem(PaletteColors.Grey700)
            ColorItem(PaletteColors.Grey800)
            ColorItem(PaletteColors.Grey900)

            // red
            BodyText("Red")
            ColorItem(PaletteColors.Red100)
            ColorItem(PaletteColors.Red200)
            ColorItem(PaletteColors.Red700)
            ColorItem(PaletteColors.Red900)

            // The soft shades carry names rather than numeric steps, but are listed in the same
            // way.
            BodyText("Soft")
            ColorItem(PaletteColors.SoftPeach)
            ColorItem(PaletteColors.SoftSand)
            ColorItem(PaletteColors.SoftYellow)

            // yellow
            BodyText("Yellow")
            ColorItem(PaletteColors.Yellow100)
            ColorItem(PaletteColors.Yellow200)
            ColorItem(PaletteColors.Yellow500)
            ColorItem(PaletteColors.Yellow700)
            ColorItem(PaletteColors.Yellow900)
        }
    }
}
