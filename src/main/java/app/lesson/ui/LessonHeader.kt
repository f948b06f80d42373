/*
 * Shows a centered header made of a title line, a club line and a divider, and fades between them
 * whenever the header model changes. Colors and text styles come from the theme composition
 * locals.
 */
package app.lesson.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.text.textFor
import app.theme2.Spacing
import app.theme2.ThemeLocals.dimensLocal
import app.theme2.ThemeLocals.typographyLocal
import lesson.model.AlternativesHeaderUIModel

/** Uses `Crossfade` for header changes without conditionals. */
@Suppress("CompositionLocalAllowlist")
@Composable
fun Header(
  header: AlternativesHeaderUIModel?,
  modifier: Modifier = Modifier,
) {
  // The fade follows the whole model, so any unequal new model starts a crossfade. During the fade
  // the lambda runs for both the old and the new state, which is why the content reads state and
  // not header.
  Crossfade(
    targetState = header,
    modifier = modifier,
    label = "headerState"
  ) { state ->
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // A null model or a null title gives an empty string, so the line stays in place with no
      // text.
      Text(
        text = state?.title?.textFor().orEmpty(),
        modifier = Modifier.padding(horizontal = Spacing.spacing16),
        color = dimensLocal.current.neutral900,
        textAlign = TextAlign.Center,
        style = typographyLocal.current.headline5
      )
      // The club line works the same way as the title, with smaller body text and a lighter color.
      Text(
        text = state?.club?.textFor().orEmpty(),
        modifier = Modifier.padding(horizontal = Spacing.spacing16),
        color = dimensLocal.current.neutral700,
        textAlign = TextAlign.Center,
        style = typographyLocal.current.body1
      )
      Divider(
        modifier = Modifier.padding(top = Spacing.spacing16),
        color = dimensLocal.current.neutral500
      )
    }
  }
}
