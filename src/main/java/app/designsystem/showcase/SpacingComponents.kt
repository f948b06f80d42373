/*
 * Builds a scrollable showcase of spacing tokens. SpacingScreen stacks one SpacingItem per token
 * under a title, and each SpacingItem draws a SpacingLabelRow above a full-width bar whose height
 * is the token itself. The label row prints the caller's name, the dp value and a pixel figure
 * from dpToPxInt. Every color and text style is read from ThemeLocals through .current, so these
 * functions take whatever theme values the enclosing composition provides.
 */
package app.designsystem.showcase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.lifecycle2.dpToPxInt
import app.theme2.Spacing
import app.theme2.ThemeLocals

/**
 * The label sits above the bar, so the bar's visible thickness equals sizeDp; a zero size leaves
 * only the label row showing.
 */
@Composable
fun SpacingItem(
    text: String,
    sizeDp: Dp,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SpacingLabelRow(text, sizeDp)
        // Height alone sets the sample size; the softSand background is what makes the otherwise
        // empty Spacer visible.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(sizeDp)
                .background(ThemeLocals.dimensLocal.current.softSand),
        )
    }
}

/**
 * Each of the three texts gets weight 1f, so the row splits into equal thirds whatever the text
 * lengths, and the Start, Center and End alignments put name, dp and px at left, middle and right.
 */
@Composable
fun SpacingLabelRow(
    text: String,
    sizeDp: Dp,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = ThemeLocals.dimensLocal.current.neutral900,
            textAlign = TextAlign.Start,
            style = ThemeLocals.typographyLocal.current.headline6,
        )

        // Dp.value is a Float, so 8.dp prints as "8.0dp".
        Text(
            text = "${sizeDp.value}dp",
            modifier = Modifier.weight(1f),
            color = ThemeLocals.dimensLocal.current.neutral900,
            textAlign = TextAlign.Center,
            style = ThemeLocals.typographyLocal.current.headline6,
        )

        // The pixel column shows the Int from dpToPxInt(sizeDp) with a px suffix.
        Text(
            text = dpToPxInt(sizeDp).toString() + "px",
            modifier = Modifier.weight(1f),
            color = ThemeLocals.dimensLocal.current.neutral900,
            textAlign = TextAlign.End,
            style = ThemeLocals.typographyLocal.current.headline6,
        )
    }
}

@Composable
fun SpacingScreen(modifier: Modifier = Modifier) {
    val spacing0 = Spacing.spacing0
    val spacing16 = Spacing.spacing16

    // Modifier order matters: the background comes before the scroll, so it fills the whole area,
    // while the system-bar insets and the spacing16 padding sit inside the scrolled content and
    // move with it; spacedBy puts spacing16 between each pair of children, title included.
    Column(
        modifier = modifier
            .background(ThemeLocals.dimensLocal.current.background)
            .verticalScroll(rememberScrollState())
            .systemBarsPadding()
            .padding(spacing16),
        verticalArrangement = Arrangement.spacedBy(spacing16),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Spacings",
            modifier = Modifier.fillMaxWidth(),
            style = ThemeLocals.typographyLocal.current.headline3,
        )

        // Each label's number times 8 gives the token suffix, reading the underscore as a decimal
        // point: x0_125 pairs with spacing1 (0.125 × 8), x1_5 with spacing12 and x14_5 with
        // spacing116, and the entries run in ascending order.
        SpacingItem("x0_125", Spacing.spacing1)
        SpacingItem("x0_25", Spacing.spacing2)
        SpacingItem("x0_5", Spacing.spacing4)
        SpacingItem("x0_75", Spacing.spacing6)
        SpacingItem("x1", Spacing.spacing8)
        SpacingItem("x1_25", Spacing.spacing10)
        SpacingItem("x1_5", Spacing.spacing12)
        SpacingItem("x1_75", Spacing.spacing14)
        SpacingItem("x2", Spacing.spacing16)
        SpacingItem("x2_25", Spacing.spacing18)
        SpacingItem("x2_5", Spacing.spacing20)
        SpacingItem("x2_75", Spacing.spacing22)
        SpacingItem("x3", Spacing.spacing24)
        SpacingItem("x3_5", Spacing.spacing28)
        SpacingItem("x4", Spacing.spacing32)
        SpacingItem("x4_5", Spacing.spacing36)
        SpacingItem("x5", Spacing.spacing40)
        SpacingItem("x5_5", Spacing.spacing44)
        SpacingItem("x6", Spacing.spacing48)
        SpacingItem("x6_5", Spacing.spacing52)
        SpacingItem("x7", Spacing.spacing56)
        SpacingItem("x7_5", Spacing.spacing60)
        SpacingItem("x8", Spacing.spacing64)
        SpacingItem("x9", Spacing.spacing72)
        SpacingItem("x10", Spacing.spacing80)
        SpacingItem("x11", Spacing.spacing88)
        SpacingItem("x12", Spacing.spacing96)
        SpacingItem("x12_5", Spacing.spacing100)
        SpacingItem("x13", Spacing.spacing104)
        SpacingItem("x13_5", Spacing.spacing108)
        SpacingItem("x14", Spacing.spacing112)
        SpacingItem("x14_5", Spacing.spacing116)
    }
}
