package nl.syrirel.databinding

import android.view.View

/** Binding of R.layout.list_jalda_nia_overview_item_loading: a programme card's placeholder, without variables. */
class ListJaldaNiaOverviewItemLoadingBinding(root: View) : ItemBinding(root) {
    override fun bind() = Unit
}
