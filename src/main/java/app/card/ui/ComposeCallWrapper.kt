/*
 * Stores the arguments of a MembershipList or renderLesson call, so the call can run again later
 * with only a Composer. The Int passed to invoke is never read; the changed flags always come from
 * the stored value.
 */
package app.card.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.lesson3.renderLesson
import app.ui.util.UiState

// Recomposes one of two composables with the captured arguments; [kind] selects which.
class ComposeCallWrapper(
    val changedFlags: Int,
    val extraFlags: Int,
    val kind: Int,
    val modifier: Modifier,
    val capturedLesson: Any,
    val callback: Function<*>
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val composer: Composer = p1
        // Only kind 0 selects MembershipList, and any other value goes to renderLesson. If
        // capturedLesson or callback doesn't have the type the chosen branch expects, the cast
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val memberships = capturedLesson as M7.b_2
                val onCardClick = callback as Function3<*, *, *, *>
                // Sets bit 0 of the stored flags before updateChangedFlags adjusts them; the other
                // branch does the same.
                val changed: Int = updateChangedFlags(changedFlags or 1)
                MembershipList(
                    memberships,
                    onCardClick,
                    modifier,
                    composer,
                    changed,
                    extraFlags
                )
            }

            else -> {
                val currentLesson = capturedLesson as UiState
                val onRetry = callback as () -> Unit
                val changed: Int = updateChangedFlags(changedFlags or 1)
                // renderLesson takes the flags first and the lesson state last, the reverse of
                // MembershipList's order.
                renderLesson(
                    changed,
                    extraFlags,
                    onRetry,
                    composer,
                    modifier,
                    currentLesson
                )
            }
        }
    }
}
