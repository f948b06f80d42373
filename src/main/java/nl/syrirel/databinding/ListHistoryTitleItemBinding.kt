package nl.syrirel.databinding

import android.view.View
import android.widget.TextView
import nl.syrirel.BR
import nl.syrirel.R

/** Binding of R.layout.list_history_title_item: the month heading of the training history. */
class ListHistoryTitleItemBinding(root: View) : ItemBinding(root, BR.title) {
    private val titleText: TextView = root.findViewById(R.id.titleText)

    override fun bind() {
        titleText.text = value(BR.title) as String?
    }
}
