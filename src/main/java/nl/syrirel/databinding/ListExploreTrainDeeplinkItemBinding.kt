package nl.syrirel.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import app.livedata.UiState
import com.google.android.material.tabs.TabLayout
import nl.syrirel.R

/**
 * Binding of list_explore_train_deeplink_item: the deeplinks pager, its page dots and the
 * indicator shown while the pages load. Its one variable, state, is read by whoever fills the
 * pager; the views themselves are set up by the model's bind listener.
 */
class ListExploreTrainDeeplinkItemBinding(bindingComponent: Any?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    @JvmField val viewPager: ViewPager = root.findViewById(R.id.viewPager)
    @JvmField val tabLayout: TabLayout = root.findViewById(R.id.tabLayout)
    @JvmField val deeplinkLoadingPageIndicator: ViewBinding =
        root.findViewById<View>(R.id.deeplink_loading_page_indicator).let { indicator -> ViewBinding { indicator } }

    var state: UiState? = null
        private set

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != 67) return false
        state = variable as UiState?
        return true
    }

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false
}
