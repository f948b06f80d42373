package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import nl.syrirel.BR
import nl.syrirel.R

/** Binding of R.layout.list_exercise_group_header: the name of an exercise group. */
class ListExerciseGroupHeaderBinding(root: View) : ItemBinding(root, BR.name) {
    private val titleText: TextView = root.findViewById(R.id.titleText)

    override fun bind() {
        titleText.text = value(BR.name) as String?
    }
}
