package app.classes.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.button.TextButtonDisabled
import nl.syrirel.app.R

/**
 * A composable function that displays a book button.
 *
 * @param onClick The callback to invoke when the button is clicked
 */
@Composable
internal fun ButtonComposable(
    onClick: () -> Unit
) {
    // Unlike ToggleButtonComposable, no enabled state is passed here. The label is fixed to the
    // book-class title.
    TextButtonDisabled(
        text = stringResource(R.string.book_class_title),
        onClick = onClick
    )
}
