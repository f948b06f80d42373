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
import app.ui.common.configureEpoxyList
import app.ui.common.icon
import app.ui.common.showSnackbarWithResource
import app.ui.util.collectWhen
import app.ui.util.show
import app.uistate.LegacyUIState
import com.google.android.gms.internal.measurement.h2_2
import by.kirich1409.viewbindingdelegate.viewBinding
import explore.series.presentation.ExploreSeriesViewModel
import explore.series.presentation.SeriesViewEvents
import nl.syrirel.R
import nl.syrirel.app.explore.series.filter.FilterTagController
import nl.syrirel.app.explore.series.recommendations.SeriesRecommendationsController
import nl.syrirel.databinding.FragmentExploreSeriesBinding
import nl.syrirel.presentation.explore.series.model.ExploreSeriesElementsUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ExploreSeriesFragment : Fragment(R.layout.fragment_explore_series), SeriesViewEvents {

    private val ui by viewBinding(FragmentExploreSeriesBinding::class.java)
    private val navigationHandler: ExploreSeriesNavigator by inject { parametersOf(this) }
    private val trackingHandler: AnalyticsTracker by inject()
    private val viewModel by viewModel<ExploreSeriesViewModel>()

    /**
     * These controllers live as long as the fragment, not its view, so the same instances are
     * reattached if the view is recreated.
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
        ui.lifecycleOwner = viewLifecycleOwner
        configureViews()
        configureStateObservers()
    }

    private fun configureViews() {
        with(ui) {
            recommendationList.setController(recommendationsController.value)
            tagFilterList.setController(filterTagController.value)
            seriesList.setController(seriesController.value)

            val context = seriesList.context
            // The divider decoration is added only when the list has a context. Without one the
            // list just has no group dividers.
            if (context != null) {
                // No divider is drawn at the indices in excludedStaticIndices.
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
            configureEpoxyList(recommendationList, recommendationsController.value)
            configureEpoxyList(seriesList, seriesController.value)
            configureEpoxyList(tagFilterList, filterTagController.value)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen reloads the series and logs the
        // screen again.
        viewModel.loadSeriesElements()
        trackingHandler.logAction(AnalyticsScreen.WorkoutsSeriesAll)
    }

    private fun configureStateObservers() {
        viewModel.seriesStateFlow.collectWhen(
            lifecycleOwner = viewLifecycleOwner,
            method = ::bindDetails
        )
        viewModel.loadingStateFlow.collectWhen(
            lifecycleOwner = viewLifecycleOwner,
            method = ::bindState
        )
        // The fragment itself handles the view events, through its SeriesViewEvents callbacks.
        viewModel.events.observe(viewLifecycleOwner, this)
        viewModel.navigation.observe(viewLifecycleOwner, navigationHandler)
    }

    private fun bindDetails(details: ExploreSeriesElementsUIModel) {
        setRecommendationsVisible(details.recommendations.isNotEmpty())
        // Clear the loading flag before setData so the new data builds real rows rather than
        // placeholders.
        recommendationsController.value.isLoading = false
        recommendationsController.value.setData(details.recommendations)
        filterTagController.value.setData(details.tags)
        seriesController.value.isLoading = false
        seriesController.value.setData(details.series)
        // The count picks the plural form and is also the format argument. For example, 1 series
        // uses the singular form showing "1".
        ui.tvTitile.text = resources.getQuantityString(
            R.plurals.series_number,
            details.series.size,
            details.series.size.toString()
        )
    }

    private fun bindState(state: LegacyUIState) {
        if (state is LegacyUIState.Error) {
            showError(state)
        }
    }

    /**
     * With a null state, only the shared visibility and loading updates run. The error texts keep
     * whatever was set before.
     */
    fun showError(state: LegacyUIState.Error?) = ui.errorLayout.run {
        setRecommendationsVisible(false)
        root.show()
        seriesController.value.isLoading = false
        recommendationsController.value.isLoading = false

        // Connectivity errors show the no-internet message, and any other ErrorCause shows
        // no-results. Causes that are not an ErrorCause leave icon and texts unchanged.
        if (state?.cause is ErrorCause) {
            val errorCause = state.cause as ErrorCause
            val errorMessageRes =
                if (errorCause == ErrorCause.Connectivity) R.string.ups_no_internet else R.string.ups_no_results
            val errorIconResource = errorCause.icon
            ivError.setImageResource(errorIconResource)
            tvError.text = getString(errorMessageRes)
            errorRetryButton.text = getString(R.string.try_again)
        }
    }

    fun setRecommendationsVisible(isRecommendationsVisible: Boolean) = with(ui) {
        val visibility = if (isRecommendationsVisible) View.VISIBLE else View.GONE
        recommendationsTitle.visibility = visibility
        recommendationList.visibility = visibility
        recommendationsDivider.visibility = visibility
        recommendationsSpace.visibility = visibility
    }

    override fun onClose() {
        ui.errorLayout.apply {
            ivError.setImageResource(R.drawable.iv_error_generic)
            tvError.text = getString(R.string.ups_no_connection)
            errorRetryButton.text = getString(R.string.retry_again_later)
        }
        // The texts are set above because showError(null) skips the text update.
        showError(null)
    }

    override fun onClearFilters() {
        activity?.showSnackbarWithResource(R.string.filters_cleared, true, 4)
    }

    override fun onRefresh() {
        // Only the series list switches to placeholders, and the title count resets to 0 until
        // bindDetails runs again.
        seriesController.value.isLoading = true
        ui.tvTitile.text = resources.getQuantityString(R.plurals.series_number, 0, "0")
    }

    override fun onRetry() {
        activity?.showSnackbarWithResource(R.string.coming_soon_in_the_future, true, 4)
    }

    private companion object {
        val excludedStaticIndices: Set<Int> = h2_2.d(0)
    }
}
