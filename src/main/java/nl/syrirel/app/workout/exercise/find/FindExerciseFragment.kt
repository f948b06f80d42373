/*
 * Shows one exercise sign in a bottom sheet. The sign is read from the fragment arguments under
 * ARG_SIGN; if it is missing, the sheet logs and dismisses itself before touching any view.
 * Otherwise the sign's text fills the title and subtitle, and its colour tints a shared circle
 * drawable.
 */
package nl.syrirel.app.workout.exercise.find

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.exercise.ExerciseSign
import timber.log.Timber as Logger2
import nl.syrirel.R
import nl.syrirel.databinding.FragmentFindExerciseBinding

class FindExerciseFragment : BottomSheetDialogFragment() {

    /**
     * The delegate binds to the view returned by onCreateView, so ui is usable only from
     * onViewCreated until that view is destroyed.
     */
    private val ui: FragmentFindExerciseBinding by viewBinding(FragmentFindExerciseBinding::class.java)

    companion object {
        // Private, so only code inside this class can refer to the key through the constant.
        private const val ARG_SIGN = "ARG_SIGN"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_find_exercise, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The typed getSerializable overload only exists from API 33 on.
        val sign: ExerciseSign? = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(ARG_SIGN, ExerciseSign::class.java)
            } else {
                // The safe cast turns a value of another type into null instead of throwing, so
                // both branches end in the same null check.
                args.getSerializable(ARG_SIGN) as? ExerciseSign
            }
        }

        // Missing arguments, a missing key and a value of the wrong type all arrive here. The
        // return stops the views from being bound on a sheet that is already closing.
        if (sign == null) {
            Logger2.d("Dismissed FindExerciseFragment because no exercise sign is provided")
            dismiss()
            return
        }

        val exerciseName = sign.text
        ui.titleText.text = getString(R.string.find_capital_by, exerciseName)
        ui.subtitleText.text = exerciseName
        // The club's signs differ by colour only, so the sign is drawn in its colour.
        ui.iconImage.setImageResource(R.drawable.sign_circle)
        ui.iconImage.setColorFilter(requireContext().getColor(
            when (sign.color) {
                ExerciseSign.Color.PURPLE -> R.color.sign_purple
                ExerciseSign.Color.YELLOW -> R.color.sign_yellow
                ExerciseSign.Color.RED -> R.color.sign_red
                ExerciseSign.Color.BLUE -> R.color.sign_blue
                ExerciseSign.Color.GREEN -> R.color.sign_green
                ExerciseSign.Color.DARK_RED -> R.color.sign_dark_red
            },
        ))
    }
}
