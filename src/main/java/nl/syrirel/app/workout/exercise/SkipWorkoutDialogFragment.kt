/*
 * Shows a bottom sheet of choices for skipping an exercise and reports the choice to whoever
 * listens for the fragment result keys below. Each button posts an empty result under its own key
 * and closes the sheet, and cancelling the dialog in other ways posts the cancel key as well. Two
 * boolean arguments decide which buttons appear: the last exercise gets finish instead of won't do
 * and do later, and do later can also be hidden on its own. The extension properties at the end
 * give the layout's generic buttons their roles.
 */
package nl.syrirel.app.workout.exercise

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import app.bindings.setOnDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import nl.syrirel.R
import nl.syrirel.databinding.FragmentSkipExerciseBinding
import app.ui.util.hide
import android.view.View as ButtonView

class SkipWorkoutDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_skip_exercise, container, false)
    }

    private val ui by viewBinding(FragmentSkipExerciseBinding::class.java)

    /**
     * Runs when the dialog is cancelled, for example by back or a tap outside. dismiss() from the
     * buttons does not come here, so the cancel button posts its result itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setFragmentResult(CANCEL_CLICKED_REQUEST_KEY, Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // loadingButton is the finish button, so this sets the finish label.
        ui.loadingButton.text = getString(R.string.skip_exercise_finish)
        ui.skipExerciseCancelButton.setOnDebouncedClick {
            setFragmentResult(CANCEL_CLICKED_REQUEST_KEY, Bundle())
            dismiss()
        }
        ui.skipExerciseWontDo.setOnDebouncedClick {
            setFragmentResult(WONT_DO_CLICKED_REQUEST_KEY, Bundle())
            dismiss()
        }
        ui.skipExerciseDoLater.setOnDebouncedClick {
            setFragmentResult(DO_LATER_CLICKED_REQUEST_KEY, Bundle())
            dismiss()
        }
        ui.skipExerciseFinish.setOnDebouncedClick {
            setFragmentResult(FINISH_CLICKED_REQUEST_KEY, Bundle())
            dismiss()
        }
        ui.skipExerciseSwap.setOnDebouncedClick {
            setFragmentResult(SWAP_CLICKED_REQUEST_KEY, Bundle())
            dismiss()
        }

        // The true defaults apply only when no arguments were set at all; when a bundle lacks a
        // key, getBoolean returns false. With no arguments, only finish, swap and cancel stay
        // visible.
        val canDoLater = arguments?.getBoolean(ARG_CAN_DO_LATER) ?: true
        val isLastExercise = arguments?.getBoolean(ARG_IS_LAST_EXERCISE) ?: true

        if (!canDoLater) {
            ui.skipExerciseDoLater.hide()
        }
        if (isLastExercise) {
            ui.skipExerciseWontDo.hide()
            ui.skipExerciseDoLater.hide()
        } else {
            ui.skipExerciseFinish.hide()
        }
    }

    /**
     * These keys are public so the caller can register a listener for each choice.
     */
    companion object {
        const val CANCEL_CLICKED_REQUEST_KEY = "CANCEL_CLICKED_REQUEST_KEY"
        const val WONT_DO_CLICKED_REQUEST_KEY = "WONT_DO_CLICKED_REQUEST_KEY"
        const val DO_LATER_CLICKED_REQUEST_KEY = "DO_LATER_CLICKED_REQUEST_KEY"
        const val FINISH_CLICKED_REQUEST_KEY = "FINISH_CLICKED_REQUEST_KEY"
        const val SWAP_CLICKED_REQUEST_KEY = "SWAP_CLICKED_REQUEST_KEY"
        private const val ARG_CAN_DO_LATER = "ARG_CAN_DO_LATER"
        private const val ARG_IS_LAST_EXERCISE = "ARG_IS_LAST_EXERCISE"
    }
}

// The sheet's buttons by what they do.
private val FragmentSkipExerciseBinding.skipExerciseDoLater: ButtonView get() = primaryButton
private val FragmentSkipExerciseBinding.skipExerciseWontDo: ButtonView get() = secondaryButton
private val FragmentSkipExerciseBinding.skipExerciseSwap: ButtonView get() = tertiaryButton
private val FragmentSkipExerciseBinding.skipExerciseCancelButton: ButtonView get() = quaternaryButton
private val FragmentSkipExerciseBinding.skipExerciseFinish: ButtonView get() = loadingButton
