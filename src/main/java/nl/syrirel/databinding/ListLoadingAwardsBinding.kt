package nl.syrirel.databinding

import android.view.View

/** Binding of R.layout.list_loading_awards: the awards' loading row, without variables. */
class ListLoadingAwardsBinding(root: View) : ItemBinding(root) {
    override fun bind() = Unit
}
