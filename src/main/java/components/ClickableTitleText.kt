/*
 * Two overloads draw a section title in the same colour and style. One adds an underlined tappable
 * text at the end of the row.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import app.theme2.Spacing
import app.theme2.ThemeLocals

/** A section title with, at its end, an underlined text that runs [onClickAction] when tapped. */
@Composable
fun ClickableTitleText(
    title: String,
    clickableSpan: String,
    onClickAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween pushes the link to the far end, and vertical centring lines up the two text
    // styles.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = ThemeLocals.dimensLocal.current.titleColor,
            style = ThemeLocals.typographyLocal.current.titleStyle,
        )
        // clickable comes before padding, so the padded area also takes taps.
        Text(
            text = clickableSpan,
            modifier = Modifier.clickable(onClick = onClickAction).padding(Spacing.spacing4),
            color = ThemeLocals.dimensLocal.current.textPrimary,
            style = ThemeLocals.typographyLocal.current.body2,
            textDecoration = TextDecoration.Underline,
        )
    }
}

/** A section title without an action. */
@Composable
fun ClickableTitleText(text: String, modifier: Modifier = Modifier) {
    // Uses the same colour and style as the title in the overload with an action, so sections with
    // and without a link match.
    Text(
        text = text,
        modifier = modifier,
        color = ThemeLocals.dimensLocal.current.titleColor,
        style = ThemeLocals.typographyLocal.current.titleStyle,
    )
}
