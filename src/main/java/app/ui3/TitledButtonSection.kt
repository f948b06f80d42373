/*
 * Builds a column section made of a title, optional caller-supplied content, and then a full-width
 * primary button. The title sits at the top-start with a small gap below it, and the button adds a
 * larger gap above itself, so any content appears between these two spacings.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.lifecycle2.textFor
import app.ui.text.UiText
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.TextButtonPrimary

@Composable
fun TitledButton(
    title: UiText,
    enabled: Boolean,
    onTap: (() -> Unit)?,
    buttonText: String,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = textFor(title),
            style = ThemeLocals.typographyLocal.current.titleStyle,
            color = ThemeLocals.dimensLocal.current.neutral900,
            modifier = Modifier
                .padding(bottom = Spacing.spacing2)
        )

        // When content is null, the button follows the title directly.
        content?.invoke()
        // A null onTap makes clicks do nothing, but the button's enabled look still comes only
        // from the enabled flag.
        TextButtonPrimary(
            text = buttonText,
            onClick = { onTap?.invoke() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.spacing8),
            enabled = enabled
        )
    }
}
