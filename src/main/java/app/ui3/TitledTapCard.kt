/*
 * Draws a square, rounded, clickable card with a cropped background image drawn through
 * GradientOverlayDrawer in neutral900. The title, the caller's content and an underlined action
 * text are stacked at its bottom-left. The card colour (orange100 when showWarning is set, else
 * cardBackground) shows only where the image does not cover the card.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import app.lifecycle2.textFor
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.text.UiText
import coil.compose.AsyncImage

/**
 * A square card over a background image: the title, the caller's [content] and an underlined
 * [action] label. Tapping anywhere runs [onClick]; [showWarning] marks the card with the warning
 * colour while something about it is still going on (such as a booking).
 */
@Composable
fun TitledTapCard(
    title: UiText,
    backgroundUrl: String?,
    showWarning: Boolean,
    onClick: () -> Unit,
    action: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val colors = ThemeLocals.dimensLocal.current
    val typography = ThemeLocals.typographyLocal.current
    // fillMaxWidth then aspectRatio(1f) makes the height equal the width. Clipping before
    // background and clickable keeps the colour and the ripple inside the rounded shape.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(ThemeLocals.shapesLocal.current.medium)
            .background(if (showWarning) colors.orange100 else colors.cardBackground)
            .clickable(onClick = onClick),
    ) {
        // contentDescription is null, so accessibility services skip the image as decorative.
        AsyncImage(
            model = backgroundUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize().drawWithContent(GradientOverlayDrawer(colors.neutral900)),
        )
        Column(
            modifier = Modifier.align(Alignment.BottomStart).padding(Spacing.spacing16),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing4),
        ) {
            // The title is a UiText, resolved to a string during composition.
            Text(text = textFor(title), color = colors.neutral0, style = typography.headline6)
            content()
            // The action is a plain String and is shown as given, underlined.
            Text(text = action, color = colors.neutral0, style = typography.body2, textDecoration = TextDecoration.Underline)
        }
    }
}
