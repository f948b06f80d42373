/*
 * Builds two showcase layouts from theme locals: a titled row of two tappable boxes, and a
 * scrolling ripple demo. Both read colors and text styles from ThemeLocals at composition time.
 * Each ripple sample runs under its own provider of LocalRippleConfiguration.
 */
package app.designsystem.showcase

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.classes.details.DayNameFormatter
import app.classes.details.LongDayFormatter
import app.theme2.Spacing
import app.theme2.ThemeLocals

/**
 * Title text sits above a full-width row; the caller's modifier applies only to the outer Column,
 * not to the row.
 */
@Composable
fun TitledRow(text: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        horizontalAlignment = Alignment.Start
    ) {
        // Text color and style come from the current locals, so a provider higher up in the tree
        // changes them.
        Text(
            text = text,
            color = ThemeLocals.dimensLocal.current.neutral900,
            style = ThemeLocals.typographyLocal.current.title
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.spacing16),
            verticalAlignment = Alignment.Top
        ) {
            // Both spacers have weight 1f, so they split the width left after the 16dp gap: in a
            // 360dp row each gets (360 - 16) / 2 = 172dp.
            Spacer(modifier = Modifier
                    .weight(1f)
                    .height(100.dp)
                    .background(ThemeLocals.dimensLocal.current.background)
                    .border(1.dp, ThemeLocals.dimensLocal.current.neutral900)
                    .clickable(onClick = DayNameFormatter(2)))
            // This box has no border, unlike the first one; its fill color and click handler also
            // differ.
            Spacer(modifier = Modifier
                    .weight(1f)
                    .height(100.dp)
                    .background(ThemeLocals.dimensLocal.current.neutral900)
                    .clickable(onClick = LongDayFormatter(2)))
        }
    }
}

@Composable
fun RippleDemo(modifier: Modifier = Modifier) {
    // Background comes before verticalScroll, so it covers the scroll container rather than moving
    // with the content; the insets and 16dp padding come after it, so they scroll as part of the
    // content.
    Column(
        modifier = modifier
            .background(ThemeLocals.dimensLocal.current.background)
            .verticalScroll(rememberScrollState())
            .systemBarsPadding()
            .padding(Spacing.spacing16),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Ripples", modifier = Modifier.fillMaxWidth(), style = ThemeLocals.typographyLocal.current.headline)
        // Each provider scopes one ripple configuration to its own label lambda only; the six
        // results stack in the Column with 16dp gaps.
        CompositionLocalProvider(
            LocalRippleConfiguration provides ThemeLocals.extrasLocal.current.defaultRipple, content = LabelPreviews.DefaultLabelLambda)
        CompositionLocalProvider(
            LocalRippleConfiguration provides ThemeLocals.extrasLocal.current.darkRipple, content = LabelPreviews.DarkLabelLambda)
        CompositionLocalProvider(
            LocalRippleConfiguration provides ThemeLocals.extrasLocal.current.darkerRipple, content = LabelPreviews.DarkerLabelLambda)
        CompositionLocalProvider(
            LocalRippleConfiguration provides ThemeLocals.extrasLocal.current.darkestRipple, content = LabelPreviews.DarkestLabelLambda)
        CompositionLocalProvider(
            LocalRippleConfiguration provides ThemeLocals.extrasLocal.current.primaryRipple, content = LabelPreviews.PrimaryLabelLambda)
        CompositionLocalProvider(
            LocalRippleConfiguration provides ThemeLocals.extrasLocal.current.lightRipple, content = LabelPreviews.LightLabelLambda)
    }
}
