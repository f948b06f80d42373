/*
 * Composable card that stacks a centered title, a centered subtitle and a full-width secondary
 * button inside a rounded outline. The button runs the caller's callback, and all colors and text
 * styles come from theme locals.
 */
package app.ui6

import app.R
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.button.TextButtonSecondary
import app.lifecycle2.textFor
import app.ui.text.UiText
import app.theme2.Spacing
import app.theme2.ThemeLocals

@Composable
fun showCard(
    title: UiText,
    subtitle: UiText,
    onButton: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its size and placement apply outside the outline. The
    // border is drawn before the padding, so the 16 spacing insets the content inside the border.
    Column(
        modifier = modifier
            .border(
                Dimens.borderWidth,
                ThemeLocals.dimensLocal.current.neutral500,
                RoundedCornerShape(Dimens.cornerRadius)
            )
            .padding(Spacing.spacing16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title's bottom padding of 8 is the only gap between the title and the subtitle.
        Text(
            textFor(title),
            modifier = Modifier.padding(bottom = Spacing.spacing8),
            textAlign = TextAlign.Center,
            style = ThemeLocals.typographyLocal.current.headline5,
            color = ThemeLocals.dimensLocal.current.neutral900
        )
        // The subtitle has no padding of its own, so the button's top padding sets the space below
        // it.
        Text(
            textFor(subtitle),
            textAlign = TextAlign.Center,
            color = ThemeLocals.dimensLocal.current.neutral900,
            style = ThemeLocals.typographyLocal.current.body1,
        )
        // The label is the learn more string resource. The button fills the card width and passes
        // onButton through unchanged.
        TextButtonSecondary(
            stringResource(R.string.compose_action_learn_more),
            onButton,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.spacing16)
        )
    }
}
