/*
 * Draws a clickable alert banner with a logo, a title picked by the LinkState subtype, and a
 * "manage link" row that ends in a chevron. Tapping anywhere on it passes the same LinkState back
 * through onClick. The logo's height and the title's first-line height are measured at layout
 * time. They feed two derived offsets that push whichever of the two is shorter downward, so the
 * logo and the first line of the title share a vertical center.
 */
package app.alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import app.link.LinkState
import app.theme2.Spacing
import app.theme2.ThemeLocals
import kotlin.math.roundToInt
import nl.syrirel.R

@Composable
fun AlertContent(
    onClick: (LinkState) -> Unit,
    alert: LinkState,
    modifier: Modifier = Modifier,
) {
  // Both heights start at 0, so both offsets are 0 until the first measurement arrives.
  val imageHeight = remember { mutableIntStateOf(0) }
  val titleHeight = remember { mutableFloatStateOf(0f) }
  // Offsets that center the title's first line and the logo against each other
  val verticalOffset = remember {
    derivedStateOf {
      ((imageHeight.intValue - titleHeight.floatValue) / 2f).roundToInt().coerceAtLeast(0)
    }
  }
  val contentOffset = remember {
    derivedStateOf {
      ((titleHeight.floatValue - imageHeight.intValue) / 2f).roundToInt().coerceAtLeast(0)
    }
  }
  val colors = ThemeLocals.dimensLocal.current
  val typography = ThemeLocals.typographyLocal.current

  // Background and clickable come before the status bar and content padding, so the colour and the
  // tap area also cover the status bar inset.
  Row(
      modifier =
          modifier
              .background(colors.primary100)
              .clickable { onClick(alert) }
              .statusBarsPadding()
              .padding(horizontal = Spacing.spacing16, vertical = Spacing.spacing8),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top) {
        // Padding here is only at the end, so the reported height is the logo's own height, and
        // the later offset only moves drawing without changing that measurement.
        Image(
            modifier =
                Modifier
                    .padding(end = Spacing.spacing8)
                    .onSizeChanged { imageHeight.intValue = it.height }
                    .offset { IntOffset(y = contentOffset.value, x = 0) },
            painter = painterResource(R.drawable.reversed_logo),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colors.neutral900))
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing2),
            horizontalAlignment = Alignment.Start) {
              // NoLink has no title and throws, so callers must never pass NoLink to this
              // composable.
              val title =
                  stringResource(
                      when (alert) {
                        is LinkState.IncompleteLink -> R.string.link_alert_message_incomplete_link
                        is LinkState.UnverifiedLink -> R.string.link_alert_message_unverified_link
                        is LinkState.DuplicateLink,
                        -> R.string.link_alert_message_duplicate_link
                        is LinkState.NoLink ->
                            throw IllegalArgumentException("No title available for alert type None!")
                      })
              Text(
                  text = title,
                  modifier = Modifier.offset { IntOffset(y = verticalOffset.value, x = 0) },
                  color = colors.neutral900,
                  style = typography.headline6,
                  onTextLayout = { result ->
                    titleHeight.floatValue = result.getLineBottom(0) - result.getLineTop(0)
                  })
              Row(
                  modifier = Modifier.fillMaxWidth(),
                  horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
                  verticalAlignment = Alignment.CenterVertically,
              ) {
                // The weight fills the remaining width, which pushes the chevron to the trailing
                // edge.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.link_alert_action_manage_link),
                    color = colors.neutral900,
                    style = typography.subtitle2)
                Image(
                    painter = painterResource(R.drawable.chevron_right),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colors.neutral900),
                )
              }
            }
      }
}
