/*
 * Builds the Epoxy model list for a main category screen from a list of ExploreItem values,
 * turning each header or body item into its own models in list order. Normal, loading and error
 * rebuilds all go through buildViews; the error rebuild then appends a retry item, and the loading
 * rebuild reuses the controller's current items. The controller's state changes what the body
 * models show: while it is IdleState, the overview and results title are hidden and five
 * placeholder rows replace the trainings. Bind listeners wire up what the models do not set
 * themselves: the filter list's scroll shadow, the training-type tabs and the header image
 * callback.
 */
package nl.syrirel.app.explore.maincategories

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.DataBindingEpoxyModel
import app.bindings.loadImage
import app.bindings.setShow
import app.explore.navigation.CategoryCallbacks
import app.error.ErrorCause
import app.explore.model.ExploreBody
import app.explore.model.ExploreHeader
import app.explore.model.ExploreItem
import app.imageloader.ImageLoaderConfiguration
import app.explore.models.GenericErrorItemBindingModel
import app.explore.models.HistoryItemLoadingBindingModel
import app.explore.models.ExploreWorkoutItemBindingModel
import app.explore.models.MainCategoryDescriptionItemModel
import app.explore.models.MainCategoryFilterEmptyItemModel
import app.explore.models.MainCategoryFiltersContainerItemModel
import app.explore.models.MainCategoryMainBodyModel
import app.explore.models.MainCategoryMainHeaderModel
import app.explore.models.MainCategoryResultsModel
import app.explore.models.MainCategoryTrainingsSelectorModel
import app.ui5.getStatusIconRes
import app.ui5.getStatusTextRes
import app.ui5.TabSelectionListener
import margins.setTopMargin
import app.ui5.setWrapContentHeight
import app.livedata.UiState
import app.ui.util.getFormattedString
import nl.syrirel.R
import nl.syrirel.app.explore.filter.TrainingFilterController
import nl.syrirel.app.generic.view.recyclerview.controllers.StatefulTyped2EpoxyController
import nl.syrirel.databinding.ListMainCategoryFiltersContainerItemBinding
import nl.syrirel.databinding.ListMainCategoryMainHeaderItemBinding
import nl.syrirel.databinding.ListMainCategoryTrainingsSelectorItemBinding

/**
 * Callers pass the callbacks that the models forward to: tab selection reports a tab position, the
 * filter button and retry take no arguments, and onHeaderImageLoaded fires after the header image
 * request ends. trainingFilterController drives the nested filter list and receives its data from
 * buildFilterBodyView.
 */
internal class MainCategoryOverviewController(
    private val mainCategoryTrainingsHandler: CategoryCallbacks,
    private val trainingFilterController: TrainingFilterController,
    private val onTabSelected: (Int) -> Unit,
    private val onFilterButtonClicked: () -> Unit,
    private val onRetryClicked: () -> Unit,
    private val onHeaderImageLoaded: () -> Unit,
) : StatefulTyped2EpoxyController<List<ExploreItem>>(emptyList()) {

    /**
     * A null data list builds nothing rather than failing.
     */
    override fun buildNormalView(data: List<ExploreItem>?) = buildViews(data ?: emptyList())

    /**
     * Loading adds no item of its own; it rebuilds from the controller's items, or builds nothing
     * when they are null, and any placeholders come only from the state checks in the body
     * builders.
     */
    override fun buildLoadingView() {
        val items = items ?: emptyList()
        buildViews(items)
    }

    /**
     * The current items are built first, so the error item always lands after every other model.
     */
    override fun buildErrorView(errorState: UiState.ErrorState) {
        val items = items ?: emptyList()
        buildViews(items)
        // Only a cause of type ErrorCause gets an icon and message; any other cause, or null,
        // leaves both unset and shows just the retry button.
        val cause = errorState.cause as? ErrorCause

        val errorModel = GenericErrorItemBindingModel().apply {
            id(ERROR_ID)
            if (cause != null) setIcon(cause.getStatusIconRes())
            if (cause != null) setMessage(cause.getStatusTextRes())
            setButtonLabel(R.string.empty_state_error_retry)
            setOnRetryClicked {
                onRetryClicked.invoke()
            }
            // Resets the root to wrap-content height each time the error item is bound.
            setBoundListener { _, holder, _ ->
                holder.dataBinding.root.setWrapContentHeight()
            }
        }
        add(errorModel)
    }

    private fun buildViews(data: List<ExploreItem>) {
        // Each item is routed to one builder by its type; a body can add several models, so models
        // and items need not line up one to one.
        data.forEach {
            when (it) {
                is ExploreItem.ExploreBodyItem -> {
                    buildBodyView(it)
                }

                is ExploreItem.ExploreHeaderItem -> {
                    buildHeaderView(it)
                }
            }
        }
    }

    /**
     * Looks the position up in the controller's items list and returns false for an out-of-range
     * position or for any item other than MainHeader.
     */
    fun isHeader(position: Int): Boolean {
        val header = items?.getOrNull(position)
        return header is ExploreHeader.MainHeader
    }

    private fun buildHeaderView(header: ExploreItem.ExploreHeaderItem) {
        when (header) {
            is ExploreHeader.MainHeader -> {
                buildMainHeaderView(header)
            }

            is ExploreHeader.TrainingsHeader -> {
                buildTrainingsHeaderView(header)
            }
        }
    }

    private fun buildBodyView(body: ExploreItem.ExploreBodyItem) {
        when (body) {
            is ExploreBody.DescriptionBody -> {
                buildDescriptionBodyView(body)
            }

            is ExploreBody.FilterBody -> {
                buildFilterBodyView(body)
            }

            is ExploreBody.MainBody -> {
                buildMainBodyView(body)
            }

            is ExploreBody.TrainingsBody -> {
                buildTrainingsBodyView(body)
            }
        }
    }

    private fun buildMainBodyView(body: ExploreBody.MainBody) {
        val mainBodyModel = MainCategoryMainBodyModel().apply {
            withMainBodyId()
            // The overview part is hidden while the state is IdleState and shown in every other
            // state.
            setIsOverviewHidden(state is UiState.IdleState)
            setModel(body)
        }
        add(mainBodyModel)
    }

    private fun buildDescriptionBodyView(body: ExploreBody.DescriptionBody) {
        val descriptionModel = MainCategoryDescriptionItemModel().apply {
            descriptionId()
            setDescription(body)
        }
        add(descriptionModel)
    }

    private fun buildFilterBodyView(body: ExploreBody.FilterBody) {
        // An empty filter list gets a single item whose click reports the filter button; otherwise
        // a container hosts the nested filter controller.
        if (body.filters.isEmpty()) {
            val emptyFilterModel = MainCategoryFilterEmptyItemModel().apply {
                filterEmptyId()
                setEnabled(body.isEnabled)
                setOnItemClicked { onFilterButtonClicked.invoke() }
                // Applies the empty item's top and bottom margins each time it is bound.
                setBoundListener { _, holder, _ ->
                    setEmptyFilterChildMargins(holder)
                }
            }
            add(emptyFilterModel)
        } else {
            val filterModel = MainCategoryFiltersContainerItemModel().apply {
                filtersId()
                setOnIconClicked { onFilterButtonClicked.invoke() }
                setController(trainingFilterController)
                setBoundListener { _, holder, _ ->
                    onListMainCategoryFiltersContainerItemBound(holder)
                }
                // The scroll listener added on bind is cleared on unbind, so a recycled view does
                // not collect one listener per bind; clearOnScrollListeners also drops any other
                // listener on that list.
                setUnboundListener { _, holder -> onListMainCategoryFiltersContainerItemUnbound(holder) }
            }
            add(filterModel)
            // Pushes the filters into the nested controller after the container model is added;
            // the nested controller builds its own models from them.
            trainingFilterController.setData(body.filters)
        }
    }

    private fun setEmptyFilterChildMargins(holder: DataBindingEpoxyModel.DataBindingHolder) {
        val root = holder.dataBinding.root
        // Leaves the margins untouched when the root has no context.
        val context = root.context ?: return

        setTopMargin(
            context.resources.getDimensionPixelSize(R.dimen.grid_4_unit_margin),
            root
        )

        val bottomMargin = context.resources.getDimensionPixelSize(R.dimen.grid_3_unit_margin)
        // The cast requires the root to have margin layout params; reassigning layoutParams makes
        // the view request a new layout with the bottom margin.
        val params = root.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomMargin
        root.layoutParams = params
    }

    private fun buildMainHeaderView(header: ExploreHeader.MainHeader) {
        val headerModel = MainCategoryMainHeaderModel().apply {
            withMainHeaderId()
            // The header model carries no data itself; the image is loaded in the bind listener
            // from the captured header.
            setBoundListener { _, holder, _ ->
                onListMainCategoryMainHeaderItemBound(holder, header)
            }
        }
        add(headerModel)
    }

    private fun buildTrainingsHeaderView(header: ExploreHeader.TrainingsHeader) {
        val headerModel = MainCategoryResultsModel().apply {
            withTrainingHeaderId()
            setModel(header)
            // Follows the same IdleState rule as the main body: the results title is hidden in
            // that state.
            setIsTitleHidden(state is UiState.IdleState)
        }
        add(headerModel)
    }

    private fun buildTrainingsBodyView(body: ExploreBody.TrainingsBody) {
        // The id changes with the number of trainings per type so the selector gets rebound
        val builder = StringBuilder(TRAINING_BODY_ID)
        // For example, two types with 3 and 0 trainings give the id TRAINING_BODY__3_0, since each
        // count is appended with its own underscore after the prefix's trailing one.
        body.items.forEach { (_, value) ->
            builder.append("_${value.trainings.size}")
        }
        val bodyId = builder.toString()
        val trainingsBodyModel = MainCategoryTrainingsSelectorModel().apply {
            id(bodyId)
            setBoundListener { _, holder, _ ->
                onListMainCategoryTrainingsSelectorItemBound(holder, body)
            }
        }
        add(trainingsBodyModel)

        // While the state is IdleState, five placeholder rows with ids LOADING_ID_TRAINING0 to
        // LOADING_ID_TRAINING4 stand in for the trainings of the selected type.
        if (state is UiState.IdleState) {
            val list = (0 until 5).map {
                HistoryItemLoadingBindingModel().apply {
                    id("LOADING_ID_TRAINING${it}")
                }
            }
            add(list)
        } else {
            buildTrainingItemsView(body)
        }
    }

    private fun buildTrainingItemsView(body: ExploreBody.TrainingsBody) {
        with(body) {
            val type = selectedTrainingType
            // items is keyed by training type, and only the selected type's trainings are listed.
            val item = items[type]
            if (item != null && item.trainings.isNotEmpty()) {
                val list = item.trainings.map { trainingItem ->
                    ExploreWorkoutItemBindingModel().apply {
                        // Ids come from each training's id, so Epoxy can match rows across
                        // rebuilds; two trainings with equal ids would give duplicate model ids.
                        id("NORMAL_ID_TRAINING_${trainingItem.id}")
                        setModel(trainingItem)
                        // A row click goes to onItemClick and the like action to onItemViewed,
                        // both with that row's training item.
                        setOnViewClicked { mainCategoryTrainingsHandler.onItemClick(trainingItem) }
                        setOnLike { mainCategoryTrainingsHandler.onItemViewed(trainingItem) }
                    }
                }
                add(list)
            } else {
                // A missing or empty selected type shows the empty state; its button selects the
                // type's tab again, which reloads its trainings.
                val index = type.ordinal
                GenericErrorItemBindingModel()
                    .apply {
                        id("EMPTY_ID_TRAINING")
                        setButtonLabel(R.string.empty_state_error_retry)
                        setMessage(R.string.trainings_empty)
                        setOnRetryClicked {
                            mainCategoryTrainingsHandler.onCategorySelected(index)
                        }
                        setBoundListener { _, holder, _ ->
                            holder.dataBinding.root.setWrapContentHeight()
                        }
                    }
                    .let { add(it) }
            }
        }
    }

    private fun onListMainCategoryFiltersContainerItemBound(holder: DataBindingEpoxyModel.DataBindingHolder?) {
        // Does nothing for a null holder or for a binding of another layout.
        val binding = holder?.dataBinding as? ListMainCategoryFiltersContainerItemBinding ?: return
        // Adds a fresh listener that holds this binding; the unbound callback removes it again.
        binding.recyclerView?.addOnScrollListener(
            FilterContainerScrollListener(binding)
        )
    }

    private fun onListMainCategoryFiltersContainerItemUnbound(holder: DataBindingEpoxyModel.DataBindingHolder?) {
        val binding = holder?.dataBinding as? ListMainCategoryFiltersContainerItemBinding ?: return
        binding.recyclerView?.clearOnScrollListeners()
    }

    private fun onListMainCategoryTrainingsSelectorItemBound(
        holder: DataBindingEpoxyModel.DataBindingHolder,
        body: ExploreBody.TrainingsBody,
    ) {
        val binding = holder.dataBinding as? ListMainCategoryTrainingsSelectorItemBinding ?: return

        binding.selector.apply {
            // Removes the listener left by an earlier bind, so a rebound selector holds only one.
            // The new listener is added before the tabs are touched below, so it is already in
            // place when select() runs.
            clearOnTabSelectedListeners()
            addOnTabSelectedListener(TabSelectionListener(
                selectedCallback = { onTabSelected.invoke(it.position) }
            ))

            // Tab order follows the iteration order of items, while the selected tab is the one
            // whose index equals the selected type's ordinal, so the two orders must match for the
            // right tab to be chosen.
            val newTitles = with(body) { items.values.map { it.title } }

            // With an equal count the existing tabs are reused and only relabelled, e.g. three
            // titles on three tabs; a change from three to four tabs rebuilds them all.
            if (tabCount == newTitles.size) {
                // TabLayout 아이템의 개수가 변하지 않는다면 기존 탭을 업데이트
                with(newTitles) {
                    forEachIndexed { index, title ->
                        getTabAt(index)?.apply {
                            // The title stays null when the root has no context.
                            text = binding.root.context?.let { buildThemedTitle(it, title) }
                            val type = body.selectedTrainingType.ordinal
                            // Selecting only when the tab is not already selected avoids a repeat
                            // selection on every bind.
                            if (index == type && !isSelected) {
                                select()
                            }
                        }
                    }
                }
            } else {
                // Removing every tab first means the new titles are added at indexes 0 onward,
                // which are the indexes compared with the selected ordinal.
                removeAllTabs()
                with(newTitles) {
                    forEachIndexed { index, title ->
                        newTab().apply {
                            text = binding.root.context?.let { buildThemedTitle(it, title) }
                        }.let { tab ->
                            addTab(tab)
                            val type = body.selectedTrainingType.ordinal
                            if (index == type) {
                                tab.select()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onListMainCategoryMainHeaderItemBound(
        holder: DataBindingEpoxyModel.DataBindingHolder, header: ExploreHeader.MainHeader
    ) {
        val binding = holder.dataBinding as? ListMainCategoryMainHeaderItemBinding ?: return

        // Skipped when the layout has no headerImage view.
        binding.headerImage?.apply {
            val url = header.imageUrl
            // Both callbacks passed to loadImage invoke onHeaderImageLoaded, so the screen is told
            // the request finished whichever way it ended; the image transition is turned off.
            loadImage(
                url,
                { _, _, _, _ -> onHeaderImageLoaded.invoke() },
                { _, _, _, _, _ -> onHeaderImageLoaded.invoke() },
                ImageLoaderConfiguration(isTransitionEnabled = false))
        }
    }

    /**
     * Toggles the filter container's shadow from the list's scroll position; it is attached on
     * bind and cleared on unbind.
     */
    class FilterContainerScrollListener(
        private val binding: ListMainCategoryFiltersContainerItemBinding
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager: LinearLayoutManager =
                (recyclerView.layoutManager as? LinearLayoutManager) ?: return
            // The shadow shows for any position other than 0. When no item is completely visible,
            // the layout manager returns NO_POSITION, which also shows it.
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            binding.shadow.setShow(position != 0, View.INVISIBLE)
        }
    }

    private fun buildThemedTitle(context: Context, text: String): SpannedString {
        // The marker text comes from a string resource through getFormattedString and is looked up
        // again on every call.
        val someBreakingPoint = getFormattedString(context, R.string.category_fit_your_life_html)
        // The title is split at the marker: characters before it get theme_color2 and the rest get
        // theme_color3. With the marker at index 4 of a 10-character title, characters 0–3 and 4–9
        // are coloured. A title without the marker gets theme_color2 throughout.
        val colorIndex = text.indexOf(someBreakingPoint).takeIf { it >= 0 } ?: text.length
        // When the marker is absent, colorIndex equals text.length, so the second span is empty
        // and theme_color3 colours nothing; the builder is then copied into an immutable
        // SpannedString.
        return SpannableStringBuilder().apply {
            append(text)

            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color2)),
                0,
                colorIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color3)),
                colorIndex,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }.let { SpannedString(it) }
    }

    /**
     * Holds the string ids for Epoxy models: ERROR_ID keys the error item, and TRAINING_BODY_ID is
     * the prefix of the trainings selector id.
     */
    companion object {
        private const val MAIN_HEADER_ID = "MAIN_HEADER"
        private const val MAIN_BODY_ID = "MAIN_BODY"
        private const val DESCRIPTION_ID = "DESCRIPTION"
        private const val FILTERS_ID = "FILTERS"
        private const val FILTER_EMPTY_ID = "FILTER_EMPTY"
        private const val TRAINING_HEADER_ID = "TRAINING_HEADER"
        private const val TRAINING_BODY_ID = "TRAINING_BODY_"
        private const val ERROR_ID = "ERROR"
    }
}
