package app.form

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error

/**
 * The semantics of an input field's text box: while [isError], accessibility services read the
 * field as in error, with [errorMessage] (the field's supporting text) as the message.
 */
fun ErrorSemantics(isError: Boolean, errorMessage: String?): SemanticsPropertyReceiver.() -> Unit = {
    if (isError) error(errorMessage.orEmpty())
}
