/*
 * Renders a centred text block from a string resource on a rounded surface, passing that string
 * through parseBoldSpans with a bold primary-colour style.
 */
package app.agepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.statusbar.parseBoldSpans
import app.theme2.Spacing
import app.theme2.ThemeLocals
import nl.syrirel.R

/**
 * Has no state or inputs beyond the modifier, so it shows the same text on every screen.
 */
@Composable
internal fun StatusLabel(
  modifier: Modifier = Modifier
) {
  // background comes before padding, so the surface fill and its medium shape cover the 24dp
  // padding as well as the text. Text without the bold span style uses textSecondary.
  Text(
    text = stringResource(R.string.ucb_details_live_arrival)
      .parseBoldSpans(
        SpanStyle(
          color = ThemeLocals.dimensLocal.current.textPrimary,
          fontWeight = FontWeight.Bold
        )
      ),
    modifier = modifier
      .background(
        ThemeLocals.dimensLocal.current.surface,
        ThemeLocals.shapesLocal.current.medium,
      )
      .padding(Spacing.spacing24),
    color = ThemeLocals.dimensLocal.current.textSecondary,
    textAlign = TextAlign.Center,
    style = ThemeLocals.typographyLocal.current.body,
  )
}
