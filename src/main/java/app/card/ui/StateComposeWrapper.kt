/*
 * Keeps one captured value together with a modifier and flags, and replays either BecomeMemberCard
 * or BookLessonErrorDialog. The captured value is a click callback for one composable and dialog
 * state for the other, so kind and capturedState must be set to match, or the cast throws.
 */
package app.card.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.book.dialog.BookLessonErrorDialog
import app.book.dialog.BookLessonErrorState

// Recomposes one of two composables with the captured arguments; [kind] selects which.
class StateComposeWrapper(
    val capturedState: Any,
    val modifier: Modifier,
    val changedFlags: Int,
    val extraFlags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val composer: Composer = p1
        // Only 0 selects BecomeMemberCard, and every other kind shows the error dialog.
        when (kind) {
            0 -> {
                // The cast checks only that the value is a zero-argument function; any other value
                // throws here.
                val onBecomeAMemberClick = capturedState as () -> Unit
                // Bit 0 is set before updateChangedFlags, as in the dialog branch.
                val changed: Int = updateChangedFlags(changedFlags or 1)
                BecomeMemberCard(
                    onBecomeAMemberClick,
                    modifier,
                    composer,
                    changed,
                    extraFlags
                )
            }

            else -> {
                val state = capturedState as BookLessonErrorState
                val changed: Int = updateChangedFlags(changedFlags or 1)
                BookLessonErrorDialog(
                    state,
                    modifier,
                    composer,
                    changed,
                    extraFlags
                )
            }
        }
    }
}
