package nl.syrirel.databinding

import android.view.View

/** Binding of R.layout.list_history_item_loading: a spinner row, without variables. */
class ListHistoryItemLoadingBinding(root: View) : ItemBinding(root) {
    override fun bind() = Unit
}
