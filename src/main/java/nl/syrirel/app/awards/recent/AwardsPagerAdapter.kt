/*
 * Feeds ViewPager2 one AwardDetailsFragment per award in items, which callers replace wholesale
 * and then notify.
 */
package nl.syrirel.app.awards.recent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.invoice.ui2.AwardUIModel

class AwardsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    var items: List<AwardUIModel> = listOf()

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val award = items[position]
        return AwardDetailsFragment.newInstance(award)
    }

    /**
     * Ids come from the award's hashCode, and containsItem uses the same rule so the adapter can
     * match kept fragments to awards after items changes.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        items.any { it.hashCode().toLong() == itemId }
}
