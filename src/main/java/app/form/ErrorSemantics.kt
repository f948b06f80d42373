package app.form

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error

/**
 * The semantics of a field in error: accessibility services read [errorMessage] (or a blank
 * message) as the field's error; a field not in error adds nothing.
 */
fun ErrorSemantics(isError: Boolean, errorMessage: String?): SemanticsPropertyReceiver.() -> Unit = {
    if (isError) error(errorMessage.orEmpty())
}
