/*
 * Lays out a column of icon-and-text lesson details, one row per non-null value, each rendered by
 * LessonInfoRow. A row cross-fades whenever its text changes, and its enabled flag drives an
 * animated switch between accent and normal colours for both the icon and the text.
 */
package app.agepicker

import androidx.annotation.DrawableRes
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lifecycle2.textFor
import app.ui.text.UiText
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals

/**
 * Only the instructors row can be highlighted, through showChip; the other rows keep enabled at
 * its default of false.
 */
@Composable
internal fun LessonInfoColumn(
  locations: UiText?,
  branches: UiText?,
  instructors: UiText?,
  country: UiText?,
  showChip: Boolean,
  modifier: Modifier = Modifier,
) {
  // Rows are 8dp apart and left-aligned; a null argument leaves no row and no gap.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
    horizontalAlignment = Alignment.Start,
  ) {
    // Row order is locations, country, branches, instructors, which is not the order of the
    // parameters.
    locations?.let {
      LessonInfoRow(iconRes = 2131231309, text = it)
    }
    country?.let {
      LessonInfoRow(iconRes = 2131231483, text = it)
    }
    branches?.let {
      LessonInfoRow(iconRes = 2131231550, text = it)
    }
    instructors?.let {
      LessonInfoRow(iconRes = 2131231273, text = it, enabled = showChip)
    }
  }
}

/**
 * Leaving enabled at false shows textPrimary text, an iconTint icon and normal weight.
 */
@Composable
internal fun LessonInfoRow(
  @DrawableRes iconRes: Int,
  text: UiText,
  modifier: Modifier = Modifier,
  enabled: Boolean = false,
) {
  // Keyed on text, so a new UiText fades the whole row from the old value to the new one.
  Crossfade(
    modifier = modifier,
    targetState = text,
    animationSpec = MotionTokens.createTween(),
    label = "Lesson Info Row Crossfade",
  ) { lessonInfo ->
    val transition = updateTransition(targetState = enabled, label = "Foreground Transition")
    // The text colour animates to accent when enabled and back to textPrimary when not.
    val foreground by
      transition.animateColor(
        transitionSpec = { MotionTokens.createTween() },
        label = "Text Color Change",
      ) { enabled ->
        if (enabled) ThemeLocals.dimensLocal.current.accent else ThemeLocals.dimensLocal.current.textPrimary
      }
    // This uses the same transition as the text colour, so the icon and text change colour in
    // step.
    val iconColor by
      transition.animateColor(
        transitionSpec = { MotionTokens.createTween() },
        label = "Icon Color Change",
      ) { enabled ->
        if (enabled) ThemeLocals.dimensLocal.current.accent else ThemeLocals.dimensLocal.current.iconTint
      }
    // The row fills the available width so the weighted text can take up the remaining space.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The 16dp icon has a null content description, so accessibility services skip it.
      Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        colorFilter = ColorFilter.tint(iconColor),
      )
      // Weight 1f gives the text all width left after the icon and the 8dp gap. The font weight
      // switches at once rather than animating.
      Text(
        text = textFor(lessonInfo),
        modifier = Modifier.weight(1f),
        color = foreground,
        fontWeight = if (enabled) FontWeight.SemiBold else FontWeight.Normal,
        style = ThemeLocals.typographyLocal.current.body,
      )
    }
  }
}
