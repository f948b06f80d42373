package nl.syrirel.app.debug.styleguide

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.showcase.ColorPalette
import app.designsystem.showcase.SpacingScreen
import app.designsystem.showcase.TypographySamples
import app.theme2.setActivityContent
import app.theme2.setupEdgeToEdge

/**
 * A page of the debug style guide: one design-system showcase filling the screen, under light
 * system bars.
 */
abstract class StyleguideShowcaseActivity : AppCompatActivity() {

    @Composable
    protected abstract fun Showcase(modifier: Modifier)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            setupEdgeToEdge(isStatusBarDark = false, isNavigationBarDark = false)
            Showcase(Modifier.fillMaxSize())
        }
    }
}

/** The legacy colour palette, each colour with the text colour drawn on it. */
class StyleguideLegacyColorsActivity : StyleguideShowcaseActivity() {
    @Composable
    override fun Showcase(modifier: Modifier) = ColorPalette(modifier)
}

/** The spacing scale, each step drawn at its size. */
class StyleguideSpacingsActivity : StyleguideShowcaseActivity() {
    @Composable
    override fun Showcase(modifier: Modifier) = SpacingScreen(modifier)
}

/** Every text style with its size, line height and weight. */
class StyleguideTypographyActivity : StyleguideShowcaseActivity() {
    @Composable
    override fun Showcase(modifier: Modifier) = TypographySamples.TypographyScreen(modifier)
}
