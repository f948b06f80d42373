/*
 * Renders a scrolling color palette page. ColorPalette stacks SectionHeader titles and ColorSwatch
 * rows in one Column, in the order they are written. Each ColorSwatch fills a 50dp row with its
 * first color and draws the swatch name and a hex code in its second color, which the caller
 * chooses. Colors come from ThemeAccessors.dimens, while shapes and text styles come partly from
 * ThemeLocals and partly from ThemeAccessors. The only state kept between compositions is the
 * scroll position held by rememberScrollState.
 */
package app.designsystem.showcase

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.Spacing
import app.theme2.ThemeAccessors
import app.theme2.ThemeLocals

/**
 * OptIn is required because ULong.toHexString with a HexFormat is experimental standard-library
 * API. color1 is both the fill and the color whose code is printed, and color2 colors both labels.
 * The caller's modifier comes first in the chain, so the size and padding are added after it, and
 * a border passed in outlines the full 50dp swatch.
 */
@OptIn(ExperimentalStdlibApi::class)
@Composable
fun ColorSwatch(
    name: String,
    color1: Color,
    color2: Color,
    modifier: Modifier = Modifier,
) {
    // The background comes before the padding, so the fill, clipped to
    // ThemeLocals.shape.current.c, covers the whole row while the 8dp padding only insets the
    // text. SpaceBetween with Bottom alignment puts the name at the left and the hex code at the
    // right, both on the bottom padding edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(color1, ThemeLocals.shape.current.c)
            .padding(Spacing.spacing8),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // Both labels use typography f. For an sRGB color such as Color(0xFF112233), value is
        // 0xFF11223300000000, which prints as #FF11223300000000; cutting at index 9 leaves
        // #FF112233, the ARGB code. Other color spaces pack value differently, so their first
        // eight digits are not ARGB.
        Text(
            text = name,
            color = color2,
            style = ThemeLocals.typography.current.f
        )
        // "#" plus the first eight hex digits of the packed color value
        Text(
            text = (color1.value.toHexString(ColorHexFormat).substring(0, 9)),
            color = color2,
            style = ThemeLocals.typography.current.f
        )
    }
}

/**
 * Section title in typography e; every caller passes fillMaxWidth so the title spans the column.
 */
@Composable
fun SectionHeader(name: String, modifier: Modifier = Modifier) {
    Text(
        text = name,
        modifier = modifier,
        style = ThemeLocals.typography.current.e
    )
}

/**
 * Children are emitted in source order, so the order of these calls is the order on screen. Every
 * swatch uses either dimens.m or dimens.g as its label color.
 */
@Composable
fun ColorPalette(
    modifier: Modifier = Modifier
) {
    // The page fill is dimens.H. verticalScroll sits before systemBarsPadding and the 16dp
    // padding, so those insets are part of the scrolled content and move with it. spacedBy puts
    // 16dp between children.
    Column(
        modifier = modifier
            .background(ThemeAccessors.dimens.H)
            .verticalScroll(rememberScrollState())
            .systemBarsPadding()
            .padding(Spacing.spacing16),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title takes its style from ThemeAccessors.typography.c, while the headers and swatch
        // labels read ThemeLocals.typography.current.
        Text(
            text = "Colors",
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessors.typography.c
        )

        // Primary colors section
        SectionHeader("Primary", Modifier.fillMaxWidth())

        // P900 and P700 label in dimens.m; P500 through P100 label in dimens.g.
        ColorSwatch(
            name = "P900",
            color1 = ThemeAccessors.dimens.a,
            color2 = ThemeAccessors.dimens.m,
        )

        ColorSwatch(
            name = "P700",
            color1 = ThemeAccessors.dimens.b,
            color2 = ThemeAccessors.dimens.m,
        )
        ColorSwatch(
            name = "P500",
            color1 = ThemeAccessors.dimens.c,
            color2 = ThemeAccessors.dimens.g,
        )

        ColorSwatch(
            name = "P200",
            color1 = ThemeAccessors.dimens.d,
            color2 = ThemeAccessors.dimens.g,
        )

        ColorSwatch(
            name = "P100",
            color1 = ThemeAccessors.dimens.e,
            color2 = ThemeAccessors.dimens.g,
        )

        // Neutral colors
        SectionHeader("Neutral", Modifier.fillMaxWidth())

        // N1000 through N600 label in dimens.m; N500 through N00 label in dimens.g.
        ColorSwatch(
            name = "N1000",
            color1 = ThemeAccessors.dimens.f,
            color2 = ThemeAccessors.dimens.m,
        )

        ColorSwatch(
            name = "N900",
            color1 = ThemeAccessors.dimens.g,
            color2 = ThemeAccessors.dimens.m,
        )
        ColorSwatch(
            name = "N700",
            color1 = ThemeAccessors.dimens.h,
            color2 = ThemeAccessors.dimens.m,
        )

        ColorSwatch(
            name = "N600",
            color1 = ThemeAccessors.dimens.i,
            color2 = ThemeAccessors.dimens.m,
        )

        ColorSwatch(
            name = "N500",
            color1 = ThemeAccessors.dimens.j,
            color2 = ThemeAccessors.dimens.g,
        )

        ColorSwatch(
            name = "N300",
            color1 = ThemeAccessors.dimens.k,
            color2 = ThemeAccessors.dimens.g,
        )

        ColorSwatch(
            name = "N200",
            color1 = ThemeAccessors.dimens.l,
            color2 = ThemeAccessors.dimens.g,
        )

        // N00 fills with dimens.m, the label color of many other swatches, and gets a 1dp dimens.g
        // border in shapes.c.
        ColorSwatch(
            name = "N00",
            color1 = ThemeAccessors.dimens.m,
            color2 = ThemeAccessors.dimens.g,
            modifier = Modifier.border(
                1.dp,
                ThemeAccessors.dimens.g,
                ThemeAccessors.shapes.c
            )
        )

        // Soft colors
        SectionHeader("Soft", Modifier.fillMaxWidth())

        ColorSwatch(
            name = "Soft Yellow",
            color1 = ThemeAccessors.dimens.E,
            color2 = ThemeAccessors.dimens.g,
        )

        ColorSwatch(
            name = "Soft Sand",
            color1 = ThemeAccessors.dimens.F,
            color2 = ThemeAccessors.dimens.g,
        )

        ColorSwatch(
            name = "Soft Peach",
            color1 = ThemeAccessors.dimens.G,
            color2 = ThemeAccessors.dimens.g,
        )

        // Utility Green
        SectionHeader("Utility Green", Modifier.fillMaxWidth())

        // In each utility group the higher numbers label in dimens.m and the lower ones in
        // dimens.g. The split falls differently per group: G300 labels in dimens.m, but B300
        // labels in dimens.g.
        ColorSwatch(
            name = "G700",
            color1 = ThemeAccessors.dimens.n,
            color2 = ThemeAccessors.dimens.m,
        )

        ColorSwatch(
            name = "G500",
            color1 = ThemeAccessors.dimens.o,
            color2 = ThemeAccessors.dimens.m,
        )

        ColorSwatch(
            name = "G300",
            color1 = ThemeAccessors.dimens.p,
            color2 = ThemeAccessors.dimens.m,
        )

        ColorSwatch(
            name = "G100",
            color1 = ThemeAccessors.dimens.q,
            color2 = ThemeAccessors.dimens.g,
        )

        ColorSwatch(
            name = "G050",
            color1 = ThemeAccessors.dimens.r,
            color2 = ThemeAccessors.dimens.g,
        )

        // Utility Orange
        SectionHeader("Utility Orange", Modifier.fillMaxWidth())

        ColorSwatch(
            name = "O700",
            color1 = ThemeAccessors.dimens.s,
            color2 = ThemeAccessors.dimens.m,
        )

        ColorSwatch(
            name = "O500",
            color1 = ThemeAccessors.dimens.t,
            color2 = ThemeAccessors.dimens.m,
        )

        ColorSwatch(
            name = "O200",
            color1 = ThemeAccessors.dimens.u,
            color2 = ThemeAccessors.dimens.g,
        )

        ColorSwatch(
            name = "O100",
            color1 = ThemeAccessors.dimens.v,
            color2 = ThemeAccessors.dimens.g,
        )

        // Utility Red
        SectionHeader("Utility Red", Modifier.fillMaxWidth())

        ColorSwatch(
            name = "R900",
            color1 = ThemeAccessors.dimens.w,
            color2 = ThemeAccessors.dimens.m,
        )

        ColorSwatch(
            name = "R700",
            color1 = ThemeAccessors.dimens.x,
            color2 = ThemeAccessors.dimens.m,
        )

        ColorSwatch(
            name = "R200",
            color1 = ThemeAccessors.dimens.y,
            color2 = ThemeAccessors.dimens.g,
        )

        ColorSwatch(
            name = "R100",
            color1 = ThemeAccessors.dimens.z,
            color2 = ThemeAccessors.dimens.g,
        )

        // Utility Blue
        SectionHeader("Utility Blue", Modifier.fillMaxWidth())

        ColorSwatch(
            name = "B700",
            color1 = ThemeAccessors.dimens.A,
            color2 = ThemeAccessors.dimens.m,
        )

        ColorSwatch(
            name = "B500",
            color1 = ThemeAccessors.dimens.B,
            color2 = ThemeAccessors.dimens.m,
        )

        ColorSwatch(
            name = "B300",
            color1 = ThemeAccessors.dimens.C,
            color2 = ThemeAccessors.dimens.g,
        )

        ColorSwatch(
            name = "B100",
            color1 = ThemeAccessors.dimens.D,
            color2 = ThemeAccessors.dimens.g,
        )

        // The escaped quotes make the header show the word with quote marks.
        SectionHeader("\"Unofficial\"", Modifier.fillMaxWidth())

        // The fill is dimens.H, the same color as the page behind it, so the 1dp dimens.g border
        // is what marks this swatch's edges.
        ColorSwatch(
            name = "Background",
            color1 = ThemeAccessors.dimens.H,
            color2 = ThemeAccessors.dimens.g,
            modifier = Modifier.border(1.dp, ThemeAccessors.dimens.g, ThemeAccessors.shapes.c)
        )

        // Shimmer also gets the border.
        ColorSwatch(
            name = "Shimmer",
            color1 = ThemeAccessors.dimens.I,
            color2 = ThemeAccessors.dimens.g,
            modifier = Modifier.border(1.dp, ThemeAccessors.dimens.g, ThemeAccessors.shapes.c)
        )

        // Shimmer Background has no border, so its edges show only where dimens.J differs from the
        // page color dimens.H.
        ColorSwatch(
            name = "Shimmer Background",
            color1 = ThemeAccessors.dimens.J,
            color2 = ThemeAccessors.dimens.g,
        )
    }
}
