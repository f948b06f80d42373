/*
 * Builds a scrollable showcase of the theme's colors: PaletteScreen stacks three collapsible
 * sections, and each section hands a lambda from ColorShowcaseComposables to CollapsibleSection as
 * its content. ColorItem draws one PaletteColors swatch with its hex value and name. ColorCard
 * runs a composable color lambda twice, once under the light palette and once under the dark
 * palette provided through ThemeLocals.LocalColors, so both values of one token sit side by side.
 * Every color, shape, spacing and text style is read through ThemeAccessors, so the output follows
 * whatever theme is provided above these calls.
 */
package app.designsystem.showcase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.PaletteColors
import app.theme2.ThemeAccessors
import app.theme2.ThemeLocals
import app.theme2.ThemePalettes
import app.ui.collapsible2.CollapsibleSection

/** Displays the palette screen, containing sections for primitives, tokens, and mapped colors. */
@Composable
fun PaletteScreen(
    modifier: Modifier = Modifier
) {
    // Read once for the outer padding; spacedBy reads the same spacing accessor again.
    val sp = ThemeAccessors.Spacing.spacing
    // Modifier order matters here: the background comes before verticalScroll, so it fills the
    // visible viewport. The system-bar and sp16 padding come after it, so they apply to the
    // scrolled content and move with it.
    Column(
        modifier = modifier
            .background(ThemeAccessors.ColorAccessors.c.surface.base.container)
            .verticalScroll(rememberScrollState())
            .systemBarsPadding()
            .padding(sp.sp16),
        verticalArrangement = Arrangement.spacedBy(ThemeAccessors.Spacing.spacing.sp16)
    ) {
        // Call order sets the top-to-bottom order of the sections, and spacedBy puts a gap of sp16
        // between them.
        PrimitivesSection()
        TokensSection()
        MappedSection()
    }
}

// ───────────── Individual sections ─────────────

@Composable
fun PrimitivesSection(modifier: Modifier = Modifier) = CollapsibleSection(
    title = "1-Primitives",
    modifier = modifier.shadow(4.dp, ThemeAccessors.Shapes.shapes.shapeMd),
    true,
    content = ColorShowcaseComposables.paletteBaseLambda
)

/**
 * Passes the same shadow shape and positional third argument as PrimitivesSection; only the title
 * and the content lambda differ between the three sections.
 */
@Composable
fun TokensSection(modifier: Modifier = Modifier) = CollapsibleSection(
    title = "2-Tokens",
    modifier = modifier.shadow(4.dp, ThemeAccessors.Shapes.shapes.shapeMd),
    true,
    content = ColorShowcaseComposables.semanticColorsLambda
)

@Composable
fun MappedSection(modifier: Modifier = Modifier) = CollapsibleSection(
    title = "3-Mapped",
    modifier = modifier.shadow(4.dp, ThemeAccessors.Shapes.shapes.shapeMd),
    true,
    content = ColorShowcaseComposables.componentColorsLambda
)

// ───────────── Base API composables ─────────────

@Composable
fun ColorItem(
    palette: PaletteColors,
    modifier: Modifier = Modifier
){
    // The shadow is applied before clip so it is drawn outside the clipped shape, while the clip
    // comes before the background so the fill takes the small rounded shape.
    Column(
        modifier = modifier
            .shadow(4.dp, ThemeAccessors.Shapes.shapes.shapeSm)
            .clip(ThemeAccessors.Shapes.shapes.shapeSm)
            .background(ThemeAccessors.ColorAccessors.c.surface.base.container)
    ) {
        // An 80dp full-width swatch filled with the raw palette color, not a themed token.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .background(palette.color)
        )

        // The hex label uses the toHexString helper at the end of this file, so it shows only the
        // first nine characters of the formatted packed value.
        Text(
            text = palette.color.toHexString(),
            style = ThemeAccessors.Typography.typo.caption1,
            modifier = Modifier
                .padding(horizontal = ThemeAccessors.Spacing.spacing.sp8)
                .padding(top = ThemeAccessors.Spacing.spacing.sp8),
            color = ThemeAccessors.ColorAccessors.c.text.secondary.base.container
        )

        Text(
            text = palette.name,
            style = ThemeAccessors.Typography.typo.caption2,
            modifier = Modifier
                .padding(horizontal = ThemeAccessors.Spacing.spacing.sp8)
                .padding(bottom = ThemeAccessors.Spacing.spacing.sp8),
            color = ThemeAccessors.ColorAccessors.c.text.primary.base.container
        )
    }
}

/**
 * Identical to HeadingText except for the style, headline5 here against headline6 there.
 */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier
) = Text(
    text = text,
    style = ThemeAccessors.Typography.typo.headline5,
    color = ThemeAccessors.ColorAccessors.c.text.primary.base.container,
    modifier = modifier
)

@Composable
fun HeadingText(
    text: String,
    modifier: Modifier = Modifier
) = Text(
    text = text,
    style = ThemeAccessors.Typography.typo.headline6,
    color = ThemeAccessors.ColorAccessors.c.text.primary.base.container,
    modifier = modifier
)

/**
 * The color is a composable lambda rather than a Color so that it can be evaluated inside each
 * CompositionLocalProvider below. Each theme lookup it makes then resolves against the palette
 * provided there, and the lambda runs twice per composition.
 */
@Composable
fun ColorCard(
    color: @Composable () -> Color,
    label: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .shadow(4.dp, ThemeAccessors.Shapes.shapes.shapeSm)
            .clip(ThemeAccessors.Shapes.shapes.shapeSm)
            .background(ThemeAccessors.ColorAccessors.c.surface.base.container)
    ) {
        // A fixed 80dp row split into two equal halves by weight(1f), light on the left and dark
        // on the right.
        Row(modifier = Modifier.fillMaxWidth().height(80.dp)) {
            // Read outside the providers, so both halves use the surrounding theme's text color
            val hexTextColor = ThemeAccessors.ColorAccessors.c.text.secondary.base.container
            Column(modifier = Modifier.weight(1f).fillMaxHeight()) {
                // Overrides LocalColors only for this half. Any ThemeAccessors color read by
                // color() inside this block sees the light palette instead of the screen's current
                // one.
                CompositionLocalProvider(ThemeLocals.LocalColors provides ThemePalettes.lightColors()) {
                    val colorValue = color()
                    // Takes all the height left over after the hex text, so the swatch shrinks as
                    // the caption grows inside the fixed 80dp row.
                    Spacer(modifier = Modifier.weight(1f).fillMaxWidth().background(colorValue))
                    Text(
                        text = colorValue.toHexString(),
                        style = ThemeAccessors.Typography.typo.caption1,
                        modifier = Modifier
                            .padding(horizontal = ThemeAccessors.Spacing.spacing.sp8)
                            .padding(top = ThemeAccessors.Spacing.spacing.sp8),
                        color = hexTextColor
                    )
                }
            }
            // Same as the light half but under darkColors, with its content aligned to the end
            // edge, so the dark hex text sits on the right.
            Column(modifier = Modifier.weight(1f).fillMaxHeight(), horizontalAlignment = Alignment.End) {
                CompositionLocalProvider(ThemeLocals.LocalColors provides ThemePalettes.darkColors()) {
                    val colorValue = color()
                    Spacer(modifier = Modifier.weight(1f).fillMaxWidth().background(colorValue))
                    Text(
                        text = colorValue.toHexString(),
                        style = ThemeAccessors.Typography.typo.caption1,
                        modifier = Modifier
                            .padding(horizontal = ThemeAccessors.Spacing.spacing.sp8)
                            .padding(top = ThemeAccessors.Spacing.spacing.sp8),
                        color = hexTextColor
                    )
                }
            }
        }
        // A single label under both halves, read outside the providers, so it uses the surrounding
        // theme's primary text color.
        Text(
            text = label,
            style = ThemeAccessors.Typography.typo.caption2,
            modifier = Modifier
                .padding(horizontal = ThemeAccessors.Spacing.spacing.sp8)
                .padding(bottom = ThemeAccessors.Spacing.spacing.sp8),
            color = ThemeAccessors.ColorAccessors.c.text.primary.base.container
        )
    }
}

// ───────────── Helpers ─────────────

// Hex form of the packed color value, cut to its first nine characters
@OptIn(ExperimentalStdlibApi::class)
@Stable
fun Color.toHexString(): String = this.value.toLong().toHexString(ColorHexFormat).substring(0, 9)
