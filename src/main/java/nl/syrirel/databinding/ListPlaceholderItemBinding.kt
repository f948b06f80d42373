package nl.syrirel.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/**
 * Binding of the loading placeholders of the explore lists (R.layout.list_jalda_nia_program_item_loading,
 * list_explore_series_overview_item_loading, list_explore_series_item_loading,
 * list_explore_series_recommendation_item_loading) and the popular
 * trainings' header picture (list_explore_popular_trainings_header_item): shapes only, no
 * variables to bind.
 */
class ListPlaceholderItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(bindingComponent, root, 1) {

    override fun bind() = Unit
}
