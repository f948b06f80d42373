package nl.syrirel.app.debug.styleguide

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.theme2.setActivityContent
import app.ui.button.TextButtonDefault

/**
 * The debug menu's style guide: a page for each design-system showcase (colours, spacings,
 * typography), each opened in its own activity.
 */
class StyleguideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActivityContent {
            Styleguide(
                pages = listOf(
                    "Colors" to StyleguideLegacyColorsActivity::class.java,
                    "Spacings" to StyleguideSpacingsActivity::class.java,
                    "Typography" to StyleguideTypographyActivity::class.java,
                ),
                onOpen = { startActivity(Intent(this, it)) },
            )
        }
    }
}

@Composable
private fun Styleguide(pages: List<Pair<String, Class<*>>>, onOpen: (Class<*>) -> Unit) {
    Column(
        Modifier.fillMaxSize().background(ThemeLocals.dimensLocal.current.background)
            .systemBarsPadding().padding(Spacing.spacing16),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
    ) {
        pages.forEach { (title, page) ->
            TextButtonDefault(title, onClick = { onOpen(page) }, modifier = Modifier.fillMaxWidth())
        }
    }
}
