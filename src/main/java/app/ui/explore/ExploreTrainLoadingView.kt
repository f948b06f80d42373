/*
 * Shows a shimmering placeholder for the explore train screen by inflating its loading layout
 * directly into this ShimmerFrameLayout, and exposes that binding to callers.
 */
package app.ui.explore

import android.content.Context
import android.view.LayoutInflater
import nl.syrirel.databinding.ItemExploreTrainScreenLoadingBinding
import com.facebook.shimmer.ShimmerFrameLayout

class ExploreTrainLoadingView(context: Context) : ShimmerFrameLayout(context, null, 0) {

    private val binding =
        ItemExploreTrainScreenLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    fun getBinding(): ItemExploreTrainScreenLoadingBinding = binding
}
