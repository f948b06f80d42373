/*
 * Builds the Epoxy binding model for the explore deeplinks section, which shows deeplinks as pages
 * of one shared pager adapter with a tab indicator. Binding attaches the adapter to the view
 * pager, maps each deeplink to a page with its own fixed arguments and one of the three click
 * callbacks, pushes the load state and returns to the remembered page. Unbinding empties the
 * adapter. initialPage is shared state: the page-change listener overwrites it on every selection,
 * so a rebind shows the page last selected.
 */
package app.explore.deeplink

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import app.explore.models.ExploreTrainDeeplinkItemBindingModel
import app.ui.explore.ExploreTrainItem as DeeplinkPage
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import app.explore.ui.ExploreTrainPagerAdapter
import app.livedata.UiState
import app.explore2.ExploreSection
import app.ui5.ViewPagerListener
import nl.syrirel.R
import nl.syrirel.databinding.ListExploreTrainDeeplinkItemBinding

@StabilityInferred(parameters = 0)
class DeeplinkModelFactory(
    val adapter: ExploreTrainPagerAdapter,
    val onPrimaryClick: (View, View, View) -> Unit,
    val onSecondaryClick: (View, View, View) -> Unit,
    val onTertiaryClick: (View, View, View) -> Unit
) {
    /**
     * Index of the page restored on the next bind; starts at 0 and is updated by
     * pageChangeListener.
     */
    var initialPage = 0

    /**
     * Selecting a page stores its index in initialPage; scroll and scroll-state callbacks are
     * passed as null.
     */
    private val pageChangeListener = ViewPagerListener(
        scrolled = null, selected = { initialPage = it }, scrollStateChanged = null)

    fun buildModel(
        item: ExploreSection.DeeplinksSection,
        state: UiState
    ): ExploreTrainDeeplinkItemBindingModel {
        return ExploreTrainDeeplinkItemBindingModel().apply {
            // A constant id makes every model built here the same Epoxy item.
            id("DEEPLINKS")
            this.state = state
            // Runs at bind time and captures this call's item and state, so a later buildModel
            // call with new data brings a new listener.
            onModelBoundListener = OnModelBoundListener { _, view, _ ->
                val binding = view?.dataBinding as? ListExploreTrainDeeplinkItemBinding
                view?.dataBinding?.root?.setBackgroundResource(R.drawable.explore_train_deeplinks_background)
                binding?.apply {
                    viewPager.apply {
                        // Inside viewPager.apply the bare name adapter is the pager's own
                        // property, so the factory's adapter has to be reached through
                        // this@DeeplinkModelFactory.
                        adapter = this@DeeplinkModelFactory.adapter
                        // Passing true lets the tabs follow later adapter data changes, such as
                        // the item updates below.
                        binding.tabLayout.setupWithViewPager(this, true)
                    }

                    // The loading indicator shows only while loading.
                    deeplinkLoadingPageIndicator.root.isGone = state != UiState.LoadingState
                    // Page resources and click action depend on the deeplink type
                    adapter.items = item.deeplinks.map {
                        // Branches on the enum ordinal: 0, 1 and 2 each pick their own fixed
                        // integer arguments and callback, and any other ordinal throws, so a
                        // fourth deeplink type would fail at bind time.
                        when (it.type.ordinal) {
                            0 -> DeeplinkPage(
                                it.id,
                                it.title,
                                it.description,
                                2131166190,
                                2131166197,
                                2131231562,
                                onPrimaryClick
                            )

                            1 -> DeeplinkPage(
                                it.id,
                                it.title,
                                it.description,
                                2131166189,
                                2131166197,
                                2131231558,
                                onSecondaryClick
                            )

                            2 -> DeeplinkPage(
                                it.id,
                                it.title,
                                it.description,
                                2131166189,
                                2131166190,
                                2131231559,
                                onTertiaryClick
                            )

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // Notified once after the items change and again after loadState changes, so
                    // pages are redrawn with both the new list and the new state.
                    adapter.notifyDataSetChanged()
                    adapter.loadState = state
                    adapter.notifyDataSetChanged()
                    // Animates to the remembered page; on the first bind initialPage is 0.
                    viewPager.setCurrentItem(initialPage, true)
                    // Removing before adding keeps exactly one registration of the same listener
                    // when the pager is bound repeatedly.
                    viewPager.removeOnPageChangeListener(pageChangeListener)
                    viewPager.addOnPageChangeListener(pageChangeListener)
                }
            }
            // Clearing the shared adapter drops the pages, so a recycled view shows no stale
            // deeplinks until the next bind refills them.
            onModelUnboundListener = OnModelUnboundListener { _, _ ->
                adapter.items = emptyList()
                adapter.notifyDataSetChanged()
            }
        }
    }
}
