/*
 * Binds the exercise help sheet's views to typed fields. Both inflate overloads go through bind,
 * which casts the root to LinearLayout and resolves the cancel button, description and step
 * container by id. It throws on the first id that is absent. The private constructor means a
 * binding only exists for a tree that passed those checks.
 */
package nl.syrirel.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nl.syrirel.R

/**
 * View binding of R.layout.fragment_exercise_help, the exercise help sheet: cancel button, description and the step list.
 */
class FragmentExerciseHelpBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val exerciseHelpCancelButton: ImageButton,
    @JvmField val descriptionText: TextView,
    @JvmField val stepsContainer: LinearLayout,
) : ViewBinding {

    /**
     * Returns the LinearLayout root cast once in bind, the view callers place in the sheet.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentExerciseHelpBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentExerciseHelpBinding {
            // The root is inflated unattached and added by hand, so bind always receives the
            // layout's own root. A null parent with attachToParent true leaves it detached.
            val root = inflater.inflate(R.layout.fragment_exercise_help, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** The views are looked up by id; a layout without one of them fails here, not later. */
        @JvmStatic
        fun bind(view: View): FragmentExerciseHelpBinding = FragmentExerciseHelpBinding(
            view as LinearLayout,
            view.findViewById(R.id.exercise_help_cancel_button) ?: throw NullPointerException("Missing required view with ID: exercise_help_cancel_button"),
            view.findViewById(R.id.description_text) ?: throw NullPointerException("Missing required view with ID: description_text"),
            view.findViewById(R.id.steps_container) ?: throw NullPointerException("Missing required view with ID: steps_container"),
        )
    }
}
