package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.tracking.AnalyticsTracker
import app.ui.text.UiText
import app.ui.text.textFor

/** The hint above the club selection's button: what the member has chosen so far. */
@Composable
fun VenueSelectionMessage(message: UiText, modifier: Modifier = Modifier) {
    Text(
        text = textFor(message),
        modifier = modifier.fillMaxWidth().padding(bottom = Spacing.medium),
        color = ThemeLocals.dimensLocal.current.textSecondary,
        textAlign = TextAlign.Center,
        style = ThemeLocals.typographyLocal.current.body,
    )
}

/** Reports that the club selection screen was shown. */
fun AnalyticsTracker.trackVenueSelection() = logScreen("VenueSelection")
