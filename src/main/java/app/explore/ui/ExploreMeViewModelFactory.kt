/*
 * Builds one of two results chosen by kind. Kind 0 makes an ExploreSeriesController2 wired to an
 * explore fragment's view models and view lifecycle scope. Other kinds read the first element of a
 * list.
 */
package app.explore.ui

import androidx.lifecycle.lifecycleScope
import app.explore.series2.ExploreSeriesController2
import nl.syrirel.app.explore.me.ExploreMeFragment

/**
 * Shared provider: [kind] selects what is built from [target].
 */
class ExploreMeViewModelFactory(private val target: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val fragment = target as ExploreMeFragment
                // viewLifecycleOwner throws when the fragment has no view, so kind 0 must run
                // between view creation and destruction. The scope passed in is cancelled when the
                // view is destroyed.
                ExploreSeriesController2(
                    fragment.favoriteSeriesViewModel::onFavoriteSeriesClicked,
                    fragment.favoriteSeriesViewModel::onSeriesLikeButtonClicked,
                    fragment.viewModel::onViewAllSeriesClicked,
                    fragment.viewLifecycleOwner.lifecycleScope
                )
            }
            else -> {
                // An empty list throws IndexOutOfBoundsException at the index read below.
                val types = target as List<*>
                (types[0] as H7.o_2).c()
            }
        }
    }
}
