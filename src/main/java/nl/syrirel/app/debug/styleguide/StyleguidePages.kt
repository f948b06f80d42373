/*
 * Holds the style guide's pages. Three activities give the whole screen to a showcase composable
 * from the design system. The other three build their lists here from the current theme locals and
 * lay each entry out with the private StyleguidePage (a title over a scrolling column) and Sample
 * (a swatch beside its name). Every page reads the theme inside setActivityContent, so it shows
 * whatever values that theme provides at composition.
 */
package nl.syrirel.app.debug.styleguide

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.designsystem.showcase.ColorPalette
import app.designsystem.showcase.SpacingScreen
import app.designsystem.showcase.TypographySamples
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.theme2.setActivityContent

/** The style guide's colour tokens, from the design system's palette page. */
class StyleguideColorsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title or StyleguidePage wrapper is added here, and the screen is entirely
        // ColorPalette's. The same holds for the typography and spacing pages below.
        setActivityContent { ColorPalette(Modifier.fillMaxSize()) }
    }
}

/** The style guide's text styles, from the design system's typography page. */
class StyleguideTypographyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent { TypographySamples.TypographyScreen(Modifier.fillMaxSize()) }
    }
}

/** The style guide's spacing scale, from the design system's spacing page. */
class StyleguideSpacingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent { SpacingScreen(Modifier.fillMaxSize()) }
    }
}

/** The brand colours of the theme the XML screens still use, each under its name. */
class StyleguideLegacyColorsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            // The colours come from dimensLocal, the same local the pages use for their
            // background. The name labels below are written by hand, so renaming a field means
            // changing its label too.
            val colors = ThemeLocals.dimensLocal.current
            StyleguidePage("Legacy colors") {
                // There are thirteen pairs, and each is drawn in list order as a 48 dp square with
                // the theme's sm corners, next to its name.
                listOf(
                    "primary900" to colors.primary900, "primary500" to colors.primary500, "primary100" to colors.primary100,
                    "neutral1000" to colors.neutral1000, "neutral900" to colors.neutral900, "neutral500" to colors.neutral500,
                    "neutral200" to colors.neutral200, "neutral0" to colors.neutral0, "green500" to colors.green500,
                    "orange500" to colors.orange500, "red700" to colors.red700, "blue500" to colors.blue500,
                    "background" to colors.background,
                ).forEach { (name, color) ->
                    Sample(name) { Box(Modifier.size(48.dp).background(color, ThemeLocals.shapesLocal.current.sm)) }
                }
            }
        }
    }
}

/** The theme's corner shapes, each drawn on a filled square. */
class StyleguideShapesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            val shapes = ThemeLocals.shapesLocal.current
            StyleguidePage("Shapes") {
                // There are five shapes, from xxs to lg, and each clips a 72 dp square filled with
                // primary500, so only the corners differ between rows.
                listOf<Pair<String, Shape>>("xxs" to shapes.xxs, "xs" to shapes.xs, "sm" to shapes.sm, "md" to shapes.md, "lg" to shapes.lg)
                    .forEach { (name, shape) ->
                        Sample(name) { Box(Modifier.size(72.dp).background(ThemeLocals.dimensLocal.current.primary500, shape)) }
                    }
            }
        }
    }
}

/** The theme's ripple styles: tap a strip to see its ripple. */
class StyleguideRipplesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            // The ripple configurations come from extrasLocal, and one strip below shows each of
            // the six.
            val ripples = ThemeLocals.extrasLocal.current
            StyleguidePage("Ripples") {
                listOf(
                    "default" to ripples.default, "dark" to ripples.dark, "darker" to ripples.darker,
                    "darkest" to ripples.darkest, "primary" to ripples.primary, "light" to ripples.light,
                ).forEach { (name, ripple) ->
                    CompositionLocalProvider(LocalRippleConfiguration provides ripple) {
                        // The empty click action exists only to trigger the ripple. Because
                        // clickable comes before padding, the whole 56 dp strip is tappable and
                        // ripples, while the text is inset by spacing16.
                        Box(
                            Modifier.fillMaxWidth().height(56.dp).clickable {}.padding(Spacing.spacing16),
                            contentAlignment = Alignment.CenterStart,
                        ) { Text(name, style = ThemeLocals.typographyLocal.current.body2) }
                    }
                }
            }
        }
    }
}

@Composable
private fun StyleguidePage(title: String, content: @Composable () -> Unit) {
    // This uses the same modifier chain and spacing as the menu in StyleguideActivity, so every
    // page looks like the menu that opens it.
    Column(
        Modifier.fillMaxSize().background(ThemeLocals.dimensLocal.current.background)
            .verticalScroll(rememberScrollState()).systemBarsPadding().padding(Spacing.spacing16),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
    ) {
        Text(title, style = ThemeLocals.typographyLocal.current.headline3)
        // The content is emitted into this same column, so every row it adds is spaced by spacing8
        // and scrolls together with the title.
        content()
    }
}

@Composable
private fun Sample(name: String, sample: @Composable () -> Unit) {
    // The swatch comes first and the name follows. Centring them vertically lines the label up
    // with the middle of a 48 dp or 72 dp square.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8)) {
        sample()
        // The label is given onSurface as an explicit colour and does not inherit the text colour
        // from the Text default.
        Text(name, style = ThemeLocals.typographyLocal.current.body2, color = ThemeLocals.dimensLocal.current.onSurface)
    }
}
