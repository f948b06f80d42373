/*
 * Picks one of four small actions by switchOn over an untyped target. It can test for a
 * close-details action, read a dialog's current state, finish a skip-workout dialog, or open a
 * preferences file.
 */
package app.membership.details

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.State
import androidx.fragment.app.setFragmentResult
import app.book.dialog.BookLessonErrorState
import app.flag3.PrefsCounterFlagDataStore
import app.holder3.ValueHolder
import app.membership.ui.DetailsAction
import nl.syrirel.app.workout.exercise.SkipWorkoutDialogFragment

class SwitchFunction(
    val target: Any,
    val switchOn: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Every unlisted switchOn falls to the else branch, which opens the private
        // "NameCounterFlagPrefs" preferences.
        return when (switchOn) {
            // A null state value or a null holder value compares unequal, so the answer is false
            // unless the held action is CloseDetails.
            0 -> (((target as State<*>).value as ValueHolder<*>?)?.value as DetailsAction?) == DetailsAction.CloseDetails
            1 -> (target as BookLessonErrorState).dialogState.current()
            2 -> {
                val fragment = target as SkipWorkoutDialogFragment
                fragment.dismiss()
                fragment.setFragmentResult("FINISH_REQUEST_KEY", Bundle())
            }
            else -> (target as PrefsCounterFlagDataStore).context.getSharedPreferences(
                "NameCounterFlagPrefs",
                Context.MODE_PRIVATE
            )
        }
    }

}
