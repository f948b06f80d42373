package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import nl.syrirel.BR
import nl.syrirel.R

/** Binding of R.layout.list_extra_info_item: a step of a new feature's extra info and its number. */
class ListExtraInfoItemBinding(root: View) : ItemBinding(root, BR.index, BR.step) {
    private val indexText: TextView = root.findViewById(R.id.indexText)
    private val stepText: TextView = root.findViewById(R.id.stepText)

    override fun bind() {
        indexText.text = value(BR.index) as String?
        stepText.text = value(BR.step) as String?
    }
}
