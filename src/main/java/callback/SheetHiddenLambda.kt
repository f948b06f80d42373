/*
 * Reads the result state only when the sheet hides and passes on its value at that moment.
 */
package callback

import androidx.compose.runtime.MutableState
import app.effects.BookingActionResult

fun onSheetHidden(
    onSheetHidden: (BookingActionResult) -> Unit,
    actionResult: MutableState<BookingActionResult>
): () -> Unit = {
    onSheetHidden(actionResult.value)
}
