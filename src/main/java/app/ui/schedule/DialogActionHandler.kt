/*
 * Runs one of four no-argument callbacks, chosen by a variant fixed at construction, after casting
 * the captured value to that branch's type. The branches hide a header, toggle a boolean state,
 * close the skip-workout dialog with a result, or refresh training state. Only the last branch
 * returns something other than Unit.
 */
package app.ui.schedule

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.fragment.app.setFragmentResult
import nl.syrirel.app.workout.exercise.SkipWorkoutDialogFragment
import trainingevents.TrainingStateHolder

// Groups several no-argument callbacks; variant picks the callback and the type of the captured value.
internal class DialogActionHandler(
    private val captured: Any?,
    private val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val headerState = captured as HeaderState
                headerState.isVisible.value = false
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val isExpanded = captured as MutableState<Boolean>
                isExpanded.value = !isExpanded.value
                return Unit
            }
            2 -> {
                val fragment = captured as SkipWorkoutDialogFragment
                fragment.dismiss()
                // The request key alone tells the listener that "do later" was chosen; the empty
                // bundle carries no data.
                fragment.setFragmentResult("DO_LATER_CLICKED_REQUEST_KEY", Bundle())
                return Unit
            }
            else -> {
                val stateHolder = captured as TrainingStateHolder
                stateHolder.refresh()
                // The state is read only after refresh has been called on the holder.
                return C6.a_2.c(stateHolder.state)
            }
        }
    }
}
