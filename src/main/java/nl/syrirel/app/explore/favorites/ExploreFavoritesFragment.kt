/*
 * Hosts the favorites screen by wiring an ExploreFavoritesController to the list view and feeding
 * it from the view model. Item data and UI state arrive on two separate streams and are pushed
 * into the controller independently. Navigation events from the view model go to an injected
 * navigator. Collection and observation are tied to the view lifecycle owner rather than the
 * fragment's.
 */
package nl.syrirel.app.explore.favorites

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsScreen
import app.explore.ExploreFavoritesNavigator
import app.tracking.AnalyticsTracker
import app.livedata.UiState
import app.ui.util.collectWhen
import app.zenvelor.BraviVelItem
import by.kirich1409.viewbindingdelegate.viewBinding
import explore.favorite.ExploreFavoriteViewModel
import nl.syrirel.R
import nl.syrirel.databinding.FragmentFavoriteListBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ExploreFavoritesFragment :
    Fragment(R.layout.fragment_favorite_list) {

    /**
     * The fragment itself is passed to the navigator as an injection parameter.
     */
    private val eventListener: ExploreFavoritesNavigator by inject { parametersOf(this) }
    private val tracker: AnalyticsTracker by inject()

    private val ui: FragmentFavoriteListBinding by viewBinding()
    private val viewModel: ExploreFavoriteViewModel by viewModel<ExploreFavoriteViewModel>()

    /**
     * Created on first use in onViewCreated and kept for the fragment's lifetime, so a recreated
     * view reuses the same controller and its view-model callbacks.
     */
    private val controller by lazy {
        ExploreFavoritesController(
            onFavoriteClicked = viewModel::favoriteClickAction,
            onRetryClicked = viewModel::loadFavoritesAction,
            onFavoriteDislikeClicked = viewModel::favoriteDislikeClickedAction
        )
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only when the screen is first created.
        tracker.logAction(AnalyticsScreen.WorkoutsFavouritesAll)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.apply {
            setViewModel(this@ExploreFavoritesFragment.viewModel)
            // Lets the binding's view-model expressions follow the view lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
            favoritesList.setController(controller)
        }
        viewModel.uiState.collectWhen(viewLifecycleOwner, block = ::bindFavorites)
        viewModel.filtersUiState.collectWhen(viewLifecycleOwner, block = ::bindState)
        viewModel.eventChannel.observe(viewLifecycleOwner, eventListener)
    }

    private fun bindFavorites(favorites: List<BraviVelItem>) {
        controller.setData(favorites)
    }

    private fun bindState(state: UiState) {
        controller.setState(state)
    }
}
