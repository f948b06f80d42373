/*
 * Builds the explore video list from content sections, emitting a filter bar, headline rows and
 * template cards in the order the sections arrive. When a section's template list is empty, it
 * emits an empty-state message instead of cards. The filter bar model is given a separate
 * filterController, which receives the filter data right after the bar is added. While the bar is
 * bound, a scroll listener on its inner RecyclerView toggles a shadow, and unbinding clears that
 * listener. Clicks and likes are forwarded to caller-supplied lambdas.
 */
package nl.syrirel.app.explore.video.list

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.OverlayAnimator
import app.bindings.setShow
import app.callbacks.NullaryFunction
import com.airbnb.epoxy.DataBindingEpoxyModel
import app.ui.model.SpacingItemDecorationUIModel
import app.livedata.UiState
import models.AnimateOffsetEffect
import models.BarItem
import app.explore.models.GenericErrorItemBindingModel
import app.explore.models.BraviVelItemBindingModel
import nl.syrirel.R
import nl.syrirel.app.explore.TrainingListController
import nl.syrirel.app.explore.filter.TrainingFilterController
import nl.syrirel.databinding.ListExploreTrainingFilterItemBinding
import app.zenvelor.ContentSection
import app.zenvelor.BraviVelItem

@StabilityInferred(parameters = 1)
class BraviVelListController(
    private val onFilterButtonClicked: () -> Unit,
    private val filterController: TrainingFilterController,
    private val onBraviVelClicked: (BraviVelItem.BraviVelUIModel) -> Unit,
    private val onBraviVelLiked: (BraviVelItem.BraviVelUIModel) -> Unit,
    onRetryClicked: () -> Unit,
) : TrainingListController<List<ContentSection>>(onRetryClicked, emptyList()) {
    override val errorViewId: String
        get() = ERROR_ID
    override val loadingIdSuffix: String
        get() = LOADING_ID
    override val numberOfLoadingItems: Int
        get() = NUM_LOADING_ITEMS

    override fun buildNormalView(data: List<ContentSection>?) {
        // Normal content and item rows use the same build path, so both show identical sections.
        buildItemViews(data)
    }

    override fun buildItemViews(data: List<ContentSection>?) {
        // Null data counts as no sections, so nothing is added.
        val sections = data ?: emptyList()

        for (section in sections) {
            when (section) {
                is ContentSection.Filters -> buildFilterItem(section, state)
                is ContentSection.BraviVelTemplates -> buildBraviVelTemplates(section)
                is ContentSection.Headline -> buildHeadlineItem(section)
            }
        }
    }

    private fun buildFilterItem(filters: ContentSection.Filters, state: UiState) {
        val filterItem =
            BarItem().apply {
                // The id comes from the filter list's hash, so equal filter lists keep the same id
                // across rebuilds.
                id(filters.filters.hashCode())
                setState(state)
                setController(filterController)
                setSpacing(SpacingItemDecorationUIModel())
                setHasFilters(filters.filters.isNotEmpty())
                setOnFilterClick { onFilterButtonClicked.invoke() }
                setOnBound { _, holder, _ -> onListExploreTrainingFilterItemBound(holder) }
                setOnUnbound { _, holder -> onListExploreTrainingFilterItemUnbound(holder) }
            }
        add(filterItem)
        // Called on every rebuild, so the nested filter list always mirrors the current section's
        // filters.
        filterController.setData(filters.filters)
    }

    private fun onListExploreTrainingFilterItemBound(holder: DataBindingEpoxyModel.DataBindingHolder?) {
        val view = holder?.dataBinding
        if (view is ListExploreTrainingFilterItemBinding) {
            view.recyclerView.addOnScrollListener(FilterScrollListener(view))
        }
    }

    private fun onListExploreTrainingFilterItemUnbound(holder: DataBindingEpoxyModel.DataBindingHolder?) {
        val view = holder?.dataBinding
        if (view is ListExploreTrainingFilterItemBinding) {
            // This removes every scroll listener on the inner list, not only the one added at
            // bind, so repeated binds never stack listeners.
            view.recyclerView.clearOnScrollListeners()
        }
    }

    private fun buildHeadlineItem(headline: ContentSection.Headline) {
        val headlineModel =
            AnimateOffsetEffect().apply {
                id(headline.title.hashCode())
                setTitle(headline.title)
            }
        add(headlineModel)
    }

    private fun buildBraviVelTemplates(section: ContentSection.BraviVelTemplates) {
        // A null template list adds nothing, while an empty list shows the empty message.
        section.templates?.let { templates: List<BraviVelItem.BraviVelUIModel> ->
            if (templates.isEmpty()) {
                buildEmptyTemplatesView()
            } else {
                buildTemplatesView(templates)
            }
        }
    }

    private fun buildEmptyTemplatesView() {
        GenericErrorItemBindingModel()
            .apply {
                id(EMPTY_ID)
                setMessage(R.string.workouts_empty)
                // The retry button is hidden because an empty result offers nothing to retry.
                setRetryButtonVisibility(View.GONE)
            }.also(::add)
    }

    private fun buildTemplatesView(templates: List<BraviVelItem.BraviVelUIModel>) {
        templates.forEach {
            BraviVelItemBindingModel().apply {
                // The item is captured under its own name for use inside the click and like
                // lambdas.
                val braviVel = it
                id(it.id)
                setModel(it)
                setOnViewClicked(NullaryFunction { onBraviVelClicked(braviVel) })
                setOnLike { view ->
                    if (braviVel.isFavorite.not()) {
                        OverlayAnimator.animateOverlay(view)
                    }
                    onBraviVelLiked(braviVel)
                }
            }.also(::add)
        }
    }

    // Shows the shadow once the first filter is no longer completely visible.
    class FilterScrollListener(
        private val binding: ListExploreTrainingFilterItemBinding,
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
        ) {
            // With any other kind of layout manager, the cast yields null and the shadow is left
            // unchanged.
            val mng = recyclerView.layoutManager as? LinearLayoutManager
            // For example, position 0 hides the shadow and position 2 shows it. A result of -1,
            // meaning no item is fully visible, also shows it.
            mng?.findFirstCompletelyVisibleItemPosition()?.let {
                binding.shadow.setShow(it != 0, null)
            }
        }
    }

    companion object {
        private const val ERROR_ID = "ERROR"
        private const val LOADING_ID = "LOADING_"
        private const val EMPTY_ID = "EMPTY"
        /**
         * The loading state shows five placeholder rows.
         */
        private const val NUM_LOADING_ITEMS = 5
    }
}
