package app.ui.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The large primary text button.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    TextButtonDefault(text = text, onClick = onClick, modifier = modifier, enabled = enabled)
}

/**
 * The large primary button with a body of the caller's own.
 */
@Composable
fun PrimaryLargeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable BoxScope.() -> Unit,
) {
    ButtonWithContent(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}
