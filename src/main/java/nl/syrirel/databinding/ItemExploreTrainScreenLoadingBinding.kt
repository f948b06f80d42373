/*
 * Wraps the loading page's root as a view binding with no child fields. inflate creates it
 * unattached, adds it to the parent only when asked, then casts it to FrameLayout.
 */
package nl.syrirel.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import nl.syrirel.R

/**
 * View binding of R.layout.item_explore_train_screen_loading, the placeholder page the explore
 * train pager shows while it loads.
 */
class ItemExploreTrainScreenLoadingBinding private constructor(
    private val rootView: FrameLayout,
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemExploreTrainScreenLoadingBinding {
            val root = inflater.inflate(R.layout.item_explore_train_screen_loading, parent, false)
            if (attachToParent) parent?.addView(root)
            // No ids are looked up, so the only failure here is a ClassCastException if the root
            // is not a FrameLayout.
            return ItemExploreTrainScreenLoadingBinding(root as FrameLayout)
        }
    }
}
