package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import nl.syrirel.BR
import nl.syrirel.R

/** Binding of R.layout.list_exercise_rest_item: a rest between exercises, as one line of text. */
class ListExerciseRestItemBinding(root: View) : ItemBinding(root, BR.text) {
    private val titleText: TextView = root.findViewById(R.id.titleText)

    override fun bind() {
        titleText.text = value(BR.text) as String?
    }
}
