/*
 * Shows a Compose menu titled "Styleguide" with one full-width button per style guide page. The
 * activity supplies the name-to-activity pairs and a callback that starts the chosen activity with
 * an explicit intent. The private StyleguideMenu only lays these out and passes the tapped page's
 * class back.
 */
package nl.syrirel.app.debug.styleguide

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.theme2.setActivityContent

/**
 * The debug menu's style guide: one entry per part of the app's design system, each opening its
 * own page.
 */
class StyleguideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            // The buttons appear in the order of this list. Each target must be an activity
            // declared in the manifest, or startActivity cannot open it.
            StyleguideMenu(
                listOf(
                    "Legacy colors" to StyleguideLegacyColorsActivity::class.java,
                    "Colors" to StyleguideColorsActivity::class.java,
                    "Typography" to StyleguideTypographyActivity::class.java,
                    "Shapes" to StyleguideShapesActivity::class.java,
                    "Ripples" to StyleguideRipplesActivity::class.java,
                    "Spacings" to StyleguideSpacingsActivity::class.java,
                ),
            ) { page -> startActivity(Intent(this, page)) }
        }
    }
}

@Composable
private fun StyleguideMenu(pages: List<Pair<String, Class<out Activity>>>, onOpen: (Class<out Activity>) -> Unit) {
    // The background is set before verticalScroll, so it fills the whole screen. systemBarsPadding
    // and padding come after it, so they sit inside the scrolling content and keep the title and
    // buttons clear of the system bars. spacedBy puts spacing8 between the title and every button.
    Column(
        Modifier.fillMaxSize().background(ThemeLocals.dimensLocal.current.background)
            .verticalScroll(rememberScrollState()).systemBarsPadding().padding(Spacing.spacing16),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
    ) {
        Text("Styleguide", style = ThemeLocals.typographyLocal.current.headline3)
        // Each button hands back only its page's class, and the activity turns that class into the
        // intent.
        pages.forEach { (name, page) ->
            Button(onClick = { onOpen(page) }, modifier = Modifier.fillMaxWidth()) { Text(name) }
        }
    }
}
