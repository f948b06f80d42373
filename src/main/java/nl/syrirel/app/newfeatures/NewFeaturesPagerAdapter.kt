/*
 * Feeds ViewPager2 one NewFeatureFragment per feature, passing each page's model as a serialized
 * fragment argument. updateItems must run before the pager asks for a count.
 */
package nl.syrirel.app.newfeatures

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import newfeature.NewFeatureUIModel

class NewFeaturesPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
  FragmentStateAdapter(fragmentManager, lifecycle) {
  /**
   * Reading this before updateItems throws UninitializedPropertyAccessException.
   */
  lateinit var items: List<NewFeatureUIModel>

  override fun getItemCount() = items.size

  override fun createFragment(position: Int): Fragment {
    // The pager asks only for positions from 0 up to items.size minus one.
    val newFeatureUiModel = items[position]
    return NewFeatureFragment().apply {
      arguments = Bundle().apply {
        putSerializable(NewFeatureFragment.ARG_FEATURE, newFeatureUiModel)
      }
    }
  }

  // Replaces the pages and refreshes the pager
  fun updateItems(items: List<NewFeatureUIModel>) {
    this.items = items
    // The whole list is replaced with no diffing, so every page is rebound.
    notifyDataSetChanged()
  }
}
