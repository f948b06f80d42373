package nl.syrirel.databinding

import android.view.View
import android.widget.Button
import nl.syrirel.BR
import nl.syrirel.R

/** Binding of R.layout.list_history_button_item: the button that loads the previous month. */
class ListHistoryButtonItemBinding(root: View) : ItemBinding(root, BR.onClick) {
    private val button: Button = root.findViewById(R.id.button)

    override fun bind() {
        val onClick = value(BR.onClick) as (() -> Any?)?
        button.setOnClickListener(onClick?.let { { _: View -> it() } })
    }
}
