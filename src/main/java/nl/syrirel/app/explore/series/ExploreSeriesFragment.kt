/*
 * Hosts three lists on one screen: recommendations, filter tags and series. It fills them from
 * snapshots that the view model emits. onViewCreated attaches the controllers and the divider
 * before it starts collecting the view model's flows, so the first snapshot always finds its
 * controllers. Each snapshot is bound into all three lists and clears their loading flags. An
 * ErrorState shows the error layout instead. The fragment also observes the view model's
 * navigation stream through its SeriesViewEvents methods, while the events stream goes to the
 * navigator.
 */
package nl.syrirel.app.explore.series

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsScreen
import app.bindings.setOnDebouncedClick
import app.recyclerview.ExcludedIndexDividerDecoration
import app.error.ErrorCause
import app.tracking.AnalyticsTracker
import app.ui5.getStatusIconRes
import app.ui5.showSnackbar
import app.ui.util.collectWhen
import app.ui.util.show
import app.livedata.UiState
import by.kirich1409.viewbindingdelegate.viewBinding
import explore.series.presentation.ExploreSeriesViewModel
import explore.series.presentation.SeriesViewEvents
import nl.syrirel.R
import nl.syrirel.app.explore.series.filter.FilterTagController
import nl.syrirel.app.explore.series.recommendations.SeriesRecommendationsController
import nl.syrirel.databinding.FragmentExploreSeriesBinding
import explore.ExploreSeriesElements
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ExploreSeriesFragment : Fragment(R.layout.fragment_explore_series), SeriesViewEvents {

    private val ui by viewBinding(FragmentExploreSeriesBinding::class.java)
    /**
     * The navigator gets this fragment as its construction parameter.
     */
    private val navigationHandler: ExploreSeriesNavigator by inject { parametersOf(this) }
    private val trackingHandler: AnalyticsTracker by inject()
    val viewModel by viewModel<ExploreSeriesViewModel>()

    /**
     * Held as a Lazy and read through .value, so the controller is built on first use and then
     * kept by the fragment. The same instance is reattached if the view is recreated.
     */
    private val recommendationsController = lazy {
        SeriesRecommendationsController(
            viewModel::onOpenSeriesClicked,
            viewModel::onLikeClicked
        )
    }

    private val filterTagController = lazy {
        FilterTagController(viewModel::onFilterClicked)
    }

    private val seriesController = lazy {
        ExploreSeriesController(
            onSeriesClicked = viewModel::onOpenSeriesClicked,
            onLikeClicked = viewModel::onLikeClicked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.setViewModel(viewModel)
        // Binding expressions need a lifecycle owner to observe the view model; the view lifecycle
        // stops them when the view is destroyed.
        ui.lifecycleOwner = viewLifecycleOwner
        configureViews()
        configureStateObservers()
    }

    private fun configureViews() {
        with(ui) {
            upcomingList.setController(recommendationsController.value)
            archiveList.setController(filterTagController.value)
            seriesList.setController(seriesController.value)

            val context = seriesList.context
            // The divider is only added when the list has a context.
            if (context != null) {
                val groupDividerDecoration = ExcludedIndexDividerDecoration(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.list_divider_group_horizontal
                    ),
                    excludedStaticIndices,
                    null,
                    seriesList.resources.getDimensionPixelSize(R.dimen.margin_xlarge),
                )
                seriesList.addItemDecoration(groupDividerDecoration)
            }
            errorLayout.tvError.setText(R.string.ups_no_series_error)
            errorLayout.errorRetryButton.setOnDebouncedClick(viewModel::onTryAgainClicked)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so each return to the screen reloads the
        // data and logs a screen view.
        viewModel.loadSeriesElements()
        trackingHandler.logAction(AnalyticsScreen.WorkoutsSeriesAll)
    }

    private fun configureStateObservers() {
        viewModel.seriesElements.collectWhen(
            lifecycleOwner = viewLifecycleOwner,
            block = ::bindDetails
        )
        viewModel.loadingStateFlow.collectWhen(
            lifecycleOwner = viewLifecycleOwner,
            block = ::bindState
        )
        // The fragment itself handles the navigation stream through close, clearFilters,
        // refreshElements and retry.
        viewModel.navigation.observe(viewLifecycleOwner, this)
        viewModel.events.observe(viewLifecycleOwner, navigationHandler)
    }

    private fun bindDetails(details: ExploreSeriesElements?) {
        // Nothing is shown until the first snapshot arrives.
        details ?: return
        // The whole recommendations section is hidden when the snapshot has none.
        setRecommendationsVisible(details.recommendations.isNotEmpty())
        recommendationsController.value.isLoading = false
        recommendationsController.value.setData(details.recommendations)
        filterTagController.value.setData(details.filters)
        // Clearing the flag first rebuilds with the old data. setData then rebuilds again with the
        // new items, so a list of 5 replaces the 3 placeholders.
        seriesController.value.isLoading = false
        seriesController.value.setData(details.items)
        // The item count both picks the plural form and fills the text, e.g. 1 selects the
        // singular and 12 the plural with "12".
        ui.titleText.text = resources.getQuantityString(
            R.plurals.series_number,
            details.items.size,
            details.items.size.toString()
        )
    }

    private fun bindState(state: UiState) {
        // Only errors are handled here; the loading flags are changed by bindDetails, showError
        // and refreshElements.
        if (state is UiState.ErrorState) {
            showError(state)
        }
    }

    /**
     * With a null state only the layout and flags change. The texts set by the caller, as in
     * close, are left as they are.
     */
    fun showError(state: UiState.ErrorState?) = ui.errorLayout.run {
        setRecommendationsVisible(false)
        root.show()
        seriesController.value.isLoading = false
        recommendationsController.value.isLoading = false

        if (state?.cause is ErrorCause) {
            val errorCause = state.cause
            val errorMessageRes =
                if (errorCause == ErrorCause.Connectivity) R.string.ups_no_internet else R.string.ups_no_results
            val errorIconResource = errorCause.getStatusIconRes()
            ivError.setImageResource(errorIconResource)
            tvError.text = getString(errorMessageRes)
            errorRetryButton.text = getString(R.string.try_again)
        }
    }

    /**
     * The four views always share one visibility.
     */
    fun setRecommendationsVisible(isRecommendationsVisible: Boolean) = with(ui) {
        val visibility = if (isRecommendationsVisible) View.VISIBLE else View.GONE
        emptyText.visibility = visibility
        upcomingList.visibility = visibility
        divider.visibility = visibility
        spacer.visibility = visibility
    }

    override fun close() {
        ui.errorLayout.apply {
            ivError.setImageResource(R.drawable.iv_error_generic)
            tvError.text = getString(R.string.ups_no_connection)
            errorRetryButton.text = getString(R.string.retry_again_later)
        }
        // The texts are set first because showError(null) skips its own text block.
        showError(null)
    }

    override fun clearFilters() {
        activity?.showSnackbar(R.string.filters_cleared, true)
    }

    override fun refreshElements() {
        // Setting the flag to true swaps the series list for placeholders at once. The title reads
        // zero until the next snapshot is bound.
        seriesController.value.isLoading = true
        ui.titleText.text = resources.getQuantityString(R.plurals.series_number, 0, "0")
    }

    override fun retry() {
        activity?.showSnackbar(R.string.coming_soon_in_the_future, true)
    }

    private companion object {
        /**
         * The set holds just index 0.
         */
        val excludedStaticIndices: Set<Int> = setOf(0)
    }
}
