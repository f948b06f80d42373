/*
 * Draws a rounded, filled column whose whole area responds to taps. It resolves both UiText values
 * to strings during composition.
 */
package app.ui.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.text.UiText
import app.ui.text.textFor

/** A tappable card with a title and a description, as the home banners show. */
@Composable
fun BannerCard(
    title: UiText,
    description: UiText,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes first so the background and the click ripple stay within the rounded shape.
    // Padding comes last so the padded area is still part of the tap target.
    Column(
        modifier = modifier
            .clip(ThemeLocals.shapesLocal.current.shapeMd)
            .background(ThemeLocals.dimensLocal.current.neutral200)
            .clickable(onClick = onClick)
            .padding(Spacing.spacing16),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing4),
        horizontalAlignment = Alignment.Start,
    ) {
        // textFor turns each UiText into a string inside composition. Title and subtitle styles
        // come from the same typography local.
        Text(text = title.textFor(), style = ThemeLocals.typographyLocal.current.titleStyle)
        Text(text = description.textFor(), style = ThemeLocals.typographyLocal.current.subtitleStyle)
    }
}
