/*
 * Renders a scrolling showcase of the theme's text styles. TypographyScreen stacks a title and one
 * TypographyItem for each style, in the order the calls are written. Each item prints its label in
 * the style it describes and then lists metrics read from that TextStyle. Sizes go through
 * LabelFormatter.format and spToPx, while the sp line height is written straight into a string.
 * Rows appear only for metrics the style actually sets, so items can differ in length.
 */
package app.designsystem.showcase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.lifecycle2.spToPx
import app.logs.format.LabelFormatter
import app.theme2.Spacing
import app.theme2.ThemeAccessors

object TypographySamples {

    @Composable
    fun TypographyScreen(modifier: Modifier = Modifier) {
        // Modifier order matters here. Background comes before verticalScroll, so it fills the
        // viewport and stays still. systemBarsPadding and the 16 padding come after it, so they
        // scroll with the content instead of shrinking the viewport.
        Column(
            modifier = modifier
                .background(ThemeAccessors.dimens.background)
                .verticalScroll(rememberScrollState())
                .systemBarsPadding()
                .then(Modifier.padding(Spacing.spacing16)),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
            horizontalAlignment = Alignment.Start,
        ) {
            // The screen title uses h3, the same style as the H3 sample below. It sets no color,
            // so Material3 Text falls back to the style's color and then to LocalContentColor.
            Text(
                text = "Typography",
                modifier = Modifier
                    .fillMaxWidth(),
                style = ThemeAccessors.typography.h3,
            )
            // The list of samples is written out by hand. A style appears on this screen only
            // after a TypographyItem call is added for it, and its position follows the call
            // order.
            TypographyItem(
                name = "H1 Headline",
                style = ThemeAccessors.typography.h1,
            )
            TypographyItem(
                name = "H2 Headline",
                style = ThemeAccessors.typography.h2,
            )
            TypographyItem(
                name = "H3 Headline",
                style = ThemeAccessors.typography.h3,
            )
            TypographyItem(
                name = "H4 Headline",
                style = ThemeAccessors.typography.h4,
            )
            TypographyItem(
                name = "H5 Headline",
                style = ThemeAccessors.typography.h5,
            )
            TypographyItem(
                name = "H6 Headline",
                style = ThemeAccessors.typography.h6,
            )
            TypographyItem(
                name = "Subtitle 1",
                style = ThemeAccessors.typography.subtitle1,
            )
            TypographyItem(
                name = "Subtitle 2",
                style = ThemeAccessors.typography.subtitle2,
            )
            TypographyItem(
                name = "Subtitle 3",
                style = ThemeAccessors.typography.subtitle3,
            )
            TypographyItem(
                name = "Body 1",
                style = ThemeAccessors.typography.body1,
            )
            TypographyItem(
                name = "Body 2",
                style = ThemeAccessors.typography.body2,
            )
            TypographyItem(
                name = "Body 3",
                style = ThemeAccessors.typography.body3,
            )
            TypographyItem(
                name = "Body 4",
                style = ThemeAccessors.typography.body4,
            )
            TypographyItem(
                name = "Caption 1",
                style = ThemeAccessors.typography.caption1,
            )
            TypographyItem(
                name = "Caption 2",
                style = ThemeAccessors.typography.caption2,
            )
            TypographyItem(
                name = "Caption 3",
                style = ThemeAccessors.typography.caption3,
            )
            TypographyItem(
                name = "Caption 4",
                style = ThemeAccessors.typography.caption4,
            )
            TypographyItem(
                name = "Caption 5",
                style = ThemeAccessors.typography.caption5,
            )
            TypographyItem(
                name = "Button",
                style = ThemeAccessors.typography.button,
            )
            TypographyItem(
                name = "Link 1",
                style = ThemeAccessors.typography.link1,
            )
            TypographyItem(
                name = "Chip",
                style = ThemeAccessors.typography.chip,
            )
            TypographyItem(
                name = "Tab Bar",
                style = ThemeAccessors.typography.tabBar,
            )
        }
    }

    /**
     * Draws one sample. The name is shown in the sample style itself, and below it a block of
     * metric rows uses body1, so the readouts stay the same size whatever style is shown.
     */
    @Composable
    fun TypographyItem(
        name: String,
        style: TextStyle,
        modifier: Modifier = Modifier,
    ) {
        // spacing16 separates the name from the metrics block. The inner Column uses
        // Arrangement.Top, so its rows sit together with no gap.
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth(),
                color = ThemeAccessors.dimens.textColor,
                style = style,
            )

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // fontSize.value is a Float that toInt truncates, so a 14.5sp size reads 14. A
                // style whose size is TextUnit.Unspecified has NaN here, which toInt turns into 0.
                Text(
                    text = LabelFormatter.format(
                        value = style.fontSize.value.toInt(),
                        label = "Size (sp): ",
                    ),
                    color = ThemeAccessors.dimens.textColor,
                    style = ThemeAccessors.typography.body1,
                )

                // This row converts the original fontSize rather than the truncated Int above, so
                // a 14.5sp style still gets its px value from 14.5.
                Text(
                    text = LabelFormatter.format(
                        value = style.fontSize.spToPx(),
                        label = "Size (px): ",
                    ),
                    color = ThemeAccessors.dimens.textColor,
                    style = ThemeAccessors.typography.body1,
                )

                // isSp is false for em-based and Unspecified line heights. For those styles both
                // line-height rows are left out.
                if (style.lineHeight.isSp) {
                    // This row interpolates the raw Float, so a 24sp line height prints as 24.0.
                    // The other rows go through LabelFormatter instead.
                    Text(
                        text = "Line height (sp): ${style.lineHeight.value}",
                        color = ThemeAccessors.dimens.textColor,
                        style = ThemeAccessors.typography.body1,
                    )

                    Text(
                        text = LabelFormatter.format(
                            value = style.lineHeight.spToPx(),
                            label = "Line height (px): ",
                        ),
                        color = ThemeAccessors.dimens.textColor,
                        style = ThemeAccessors.typography.body1,
                    )
                }

                // fontWeight is nullable, and when the style leaves it unset no weight row is
                // drawn. weight is the Compose numeric weight in the range 1 to 1000, for example
                // 700 for bold.
                style.fontWeight?.let {
                    Text(
                        text = LabelFormatter.format(
                            value = it.weight,
                            label = "Weight: ",
                        ),
                        color = ThemeAccessors.dimens.textColor,
                        style = ThemeAccessors.typography.body1,
                    )
                }
            }
        }
    }
}
