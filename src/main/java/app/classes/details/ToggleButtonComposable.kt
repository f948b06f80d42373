package app.classes.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.button.TextButtonDisabled
import nl.syrirel.app.R

/**
 * A composable function that displays a toggle button with appropriate enabled/disabled state.
 *
 * @param onClick The callback to invoke when the button is clicked
 * @param enabled Whether the button should be enabled
 */
@Composable
internal fun ToggleButtonComposable(
    onClick: () -> Unit,
    enabled: Boolean
) {
    // The label is always the book-class text. Only the enabled flag changes between calls.
    TextButtonDisabled(
        text = stringResource(R.string.action_book_class),
        onClick = onClick,
        enabled = enabled
    )
}
