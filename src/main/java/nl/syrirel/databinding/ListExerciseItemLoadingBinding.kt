package nl.syrirel.databinding

import android.view.View

/** Binding of R.layout.list_exercise_item_loading: a placeholder exercise row, without variables. */
class ListExerciseItemLoadingBinding(root: View) : ItemBinding(root) {
    override fun bind() = Unit
}
