package app.book.dialog

import androidx.compose.runtime.Stable
import app.ui.model2.BookErrorDialogContent
import app.ui.text.UiText
import nl.syrirel.app.R
import snackbar.ModalDialogState
import ui.models.ColorTriple

@Stable
class BookLessonErrorState(val dialogState: ModalDialogState<ColorTriple>) {
    /**
     * Any null field in the content falls back to a resource string. The body fallback depends on
     * whether a booking or a cancellation failed.
     */
    suspend fun showError(content: BookErrorDialogContent) {
        val title: UiText = content.title ?: UiText.ResourceText(R.string.sorry_2)
        val message: UiText =
            content.body ?: UiText.ResourceText(if (content.isBooking) R.string.retry_booking_toast else R.string.retry_cancelling_3)
        val action = content.button ?: UiText.ResourceText(R.string.try_again)
        // Order matters: the dialog takes first as the message, second as the button label and
        // third as the title.
        dialogState.show(
            ColorTriple(
                first = message,
                second = action,
                third = title,
            )
        )
    }
}
