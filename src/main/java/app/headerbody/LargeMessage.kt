/*
 * Lays out a full-screen message as one column in two parts. A weighted box fills whatever height
 * is left above, and the text block sits at the bottom. That block holds the title, the subtitle
 * and the footer, spaced evenly and kept clear of the navigation bar.
 */
package app.headerbody

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import app.theme2.Spacing
import app.theme2.ThemeLocals

/**
 * A full-screen message: an optional picture taking the free height on top, then the title, the
 * text under it and the [footer] (its buttons) at the bottom.
 */
@Composable
fun LargeMessage(
    image: (@Composable () -> Unit)?,
    title: AnnotatedString,
    subTitle: String,
    modifier: Modifier = Modifier,
    titleColor: Color = ThemeLocals.dimensLocal.current.textPrimary,
    footer: @Composable () -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Bottom) {
        // weight(1f) gives this box all the height the text block leaves, so a null image leaves
        // an empty gap and the text still ends at the bottom.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            image?.invoke()
        }
        // navigationBarsPadding is applied before the spacing24 padding, so the bar inset is added
        // on top of that margin and the footer stays above the bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(Spacing.spacing24),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        ) {
            Text(
                text = title,
                color = titleColor,
                style = ThemeLocals.typographyLocal.current.headline,
            )
            // The subtitle reuses the title colour at 70% alpha, so a custom titleColor tints both
            // texts.
            Text(
                text = subTitle,
                color = titleColor.copy(alpha = 0.7f),
                style = ThemeLocals.typographyLocal.current.body,
            )
            // The footer is the last child of the spaced column, so it gets the same spacing16 gap
            // below the subtitle.
            footer()
        }
    }
}
