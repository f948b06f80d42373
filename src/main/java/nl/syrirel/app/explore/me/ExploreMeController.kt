/*
 * Builds the Epoxy models for the Explore Me screen from a list of ExploreItem values, adding a
 * header model for each TitledExploreItem and a body model for each ExploreSectionItem, in list
 * order. Three overridden builds cover the normal, loading and error states of the base
 * controller. The loading build reuses the current items, so headers stay real while section
 * bodies become placeholder carousels or grids. Clicks, binds and header creation are routed to
 * the injected handlers. Section-level models carry fixed string ids so Epoxy can diff rebuilds of
 * the same section.
 */
package nl.syrirel.app.explore.me

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyModel
import app.explore.deeplink.DeeplinkModelFactory
import app.error.ErrorCause
import app.explore2.ExploreHeader
import app.explore2.ExploreItem
import app.explore2.ExploreSection
import app.explore.series2.ExploreSeriesController2
import com.airbnb.epoxy.OnModelBoundListener
import explore2.ExploreMeRecyclerModel
import jaldania.JaldaNiaProgramsHandler
import jaldania.ScrollHandler as JaldaNiaRowScrollListener
import jaldania.ScrollRestorer
import maincategories.DefaultProfileImageRequest
import app.explore.models.ExploreFavoriteItemBindingModel as ExploreFavoriteItemBindingModel_
import app.explore.models.ExploreFavoriteItemLoadingBindingModel as ExploreFavoriteItemLoadingBindingModel_
import app.explore.models.ExploreSeriesOverviewItemBindingModel as ExploreSeriesOverviewItemBindingModel_
import app.explore.models.ExploreSeriesOverviewItemLoadingBindingModel as ExploreSeriesOverviewItemLoadingBindingModel_
import app.explore.models.ExploreTrainHeaderTitleItemModel as ExploreTrainHeaderTitleItemModel_
import app.explore.models.ExploreTrainJaldaNiaHeaderItemModel as ExploreTrainLesMillsHeaderItemModel_
import app.explore.models.GenericErrorItemBindingModel as GenericErrorItemBindingModel_
import app.explore.models.JaldaNiaProgramItemBindingModel as LesMillsProgramItemBindingModel_
import app.explore.models.JaldaNiaProgramItemLoadingBindingModel as LesMillsProgramItemLoadingBindingModel_
import app.explore.models.MainCategoryItemBindingModel as MainCategoryItemBindingModel_
import app.explore.models.MainCategoryItemLoadingBindingModel as MainCategoryItemLoadingBindingModel_
import nl.syrirel.app.R
import nl.syrirel.app.generic.view.recyclerview.controllers.StatefulTyped2EpoxyController
import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel
import app.recyclerview.GridEpoxyRecyclerViewModel as GridEpoxyRecyclerViewModel_
import app.ui5.getStatusIconRes
import app.ui5.getStatusTextRes
import app.livedata.UiState
import app.callbacks.NullaryFunction

/**
 * Starts with an empty list as its typed data. onRetryClicked runs from the error item's retry
 * button, and each handler receives the clicks and bind callbacks of its own section.
 */
internal class ExploreMeController(
    private val jaldaNiaProgramsHandler: JaldaNiaProgramsHandler,
    private val favoritesTrainingHandler: ExploreMeRecyclerModel,
    private val favoriteSeriesHandler: ExploreSeriesController2,
    private val deeplinksHandler: DeeplinkModelFactory,
    private val mainCategoriesHandler: DefaultProfileImageRequest,
    private val onRetryClicked: () -> Unit,
) :
    StatefulTyped2EpoxyController<List<ExploreItem>>(emptyList()) {

    companion object {
        private const val ERROR_ID = "ERROR"
        private const val YANGA_ID = "YANGA_ID"
    }

    private fun buildBodyView(item: ExploreItem.ExploreSectionItem) {
        when (item) {
            is ExploreSection.DeeplinksSection -> buildDeeplinksBodyView(item)
            is ExploreSection.JaldaNiaSection -> buildJaldaNiaBodyView(item.programs)
            is ExploreSection.MainCategoriesSection -> buildMainCategoriesBodyView(item.mainCategories)
            is ExploreSection.FavoritesSection -> buildFavoriteBodyView(item)
            is ExploreSection.SeriesSection -> buildSeriesBodyView(item)
        }
    }

    /**
     * The factory gets the controller's current state along with the section, so the same call
     * serves both the normal and the loading build.
     */
    private fun buildDeeplinksBodyView(section: ExploreSection.DeeplinksSection) {
        add(deeplinksHandler.buildModel(section, state))
    }

    /**
     * Wraps all favorites in one horizontal carousel. An empty list still produces a carousel,
     * holding a single message item instead of favorites.
     */
    private fun buildFavoriteBodyView(section: ExploreSection.FavoritesSection) {
        val items = section.favorites
        add(
            CarouselModel_().apply {
                id("FAVORITES_CAROUSEL")
                models(
                    buildList<EpoxyModel<*>> {
                        // Empty favorites become one message item that reuses the generic error
                        // layout, with its retry button hidden.
                        if (items.isEmpty()) {
                            add(
                                GenericErrorItemBindingModel_().apply {
                                    id("FAVORITES_EMPTY")
                                    setIcon(2131231275)
                                    setMessage(2132018361)
                                    retryButtonVisibility = View.GONE
                                }
                            )
                        } else {
                            addAll(
                                items.map { favorite ->
                                    ExploreFavoriteItemBindingModel_().apply {
                                        // A lone favorite fills the carousel width. With two or
                                        // more, every item wraps its content and gets a different
                                        // thumbnail width.
                                        if (items.size == 1) {
                                            rootContainerWidth = ViewGroup.LayoutParams.MATCH_PARENT
                                            thumbnailWidth = -1
                                        } else {
                                            rootContainerWidth = ViewGroup.LayoutParams.WRAP_CONTENT
                                            thumbnailWidth = 2131165442
                                        }
                                        // Ids come from favorite.id, so two favorites with the
                                        // same id would collide in Epoxy's diffing.
                                        id("FAVORITES_${favorite.id}")
                                        model = favorite
                                        onItemClicked = { this@ExploreMeController.favoritesTrainingHandler.onItemSelected(favorite) }
                                        onFavoriteDislikeClicked = { this@ExploreMeController.favoritesTrainingHandler.onItemDismissed(favorite) }
                                    }
                                }
                            )
                        }
                    }
                )
                hasFixedSize(true)
                // Carousel setup is delegated to ExploreMeRecyclerModel on every bind, the same
                // call the loading favorites carousel uses.
                onBind { _, carousel, _ -> ExploreMeRecyclerModel.configureRecyclerView(carousel) }
            }
        )
    }

    /**
     * The header model comes from the favorites handler; the last argument is true only when the
     * header is not empty.
     */
    private fun buildFavoritesHeaderView(header: ExploreHeader.FavoritesHeader) {
        add(
            favoritesTrainingHandler.createHeader(
                "FAVORITES",
                header,
                header.isEmpty.not()
            )
        )
    }

    private fun buildHeaderView(item: ExploreItem.TitledExploreItem) {
        when (item) {
            is ExploreHeader.JaldaNiaHeader -> buildJaldaNiaHeaderView(item)
            is ExploreHeader.MainCategoriesHeader -> buildMainCategoriesHeaderView(item)
            is ExploreHeader.FavoritesHeader -> buildFavoritesHeaderView(item)
            is ExploreHeader.SeriesHeader -> buildSeriesHeaderView(item)
        }
    }

    /**
     * Nothing is added for an empty program list, so no carousel appears under the header.
     */
    private fun buildJaldaNiaBodyView(list: List<JaldaNiaProgramUIModel>) {
        if (list.isEmpty()) return
        // More than six programs are split over two rows
        val rowSize = if (list.size > 6) {
            // Example: 7 programs give 7 / 2 = 3, rounded up to 4 because 7 is odd, so chunked(4)
            // yields rows of 4 and 3. Rounding up keeps it to two rows. Six or fewer programs stay
            // in one row of list.size.
            var size = list.size / 2
            if (list.size % 2 == 1) {
                size++
            }
            size
        } else {
            list.size
        }
        // Each row becomes its own carousel. A single row is centred, while with two rows the
        // first uses the starting constraints and the second the ending ones.
        add(
            list.chunked(rowSize).mapIndexed { index, row ->
                val padding = if (list.size <= 6) {
                    JaldaNiaProgramsHandler.CENTER_CONSTRAINTS
                } else if (index == 0) {
                    JaldaNiaProgramsHandler.STARTING_CONSTRAINTS
                } else {
                    JaldaNiaProgramsHandler.ENDING_CONSTRAINTS
                }
                // The first row starts at a different scroll offset than the second; the value is
                // handed to ScrollRestorer.
                val initialScrollOffset = if (index == 0) 22000.0f else 22500.0f
                // The listener gets the index of the row's last item and the handler's scope. The
                // same instance is passed to ScrollRestorer and removed again on unbind.
                val scrollListener = JaldaNiaRowScrollListener(row.size - 1, jaldaNiaProgramsHandler.scope)
                CarouselModel_().apply {
                    id("LES_MILLS_CAROUSEL$index")
                    // ScrollRestorer is the bind listener and receives the padding, start offset,
                    // listener and row index, so per-row scroll handling happens there.
                    onBind(ScrollRestorer(this@ExploreMeController.jaldaNiaProgramsHandler, padding, initialScrollOffset, scrollListener, index))
                    // Removing this exact listener on unbind keeps a recycled carousel view from
                    // holding the listener of a row it no longer shows.
                    onUnbind { _, carousel -> carousel.removeOnScrollListener(scrollListener) }
                    models(
                        row.map { programModel ->
                            LesMillsProgramItemBindingModel_().apply {
                                id("LES_MILLS_${programModel.id}")
                                model = programModel
                                onViewClicked = { this@ExploreMeController.jaldaNiaProgramsHandler.onProgramClicked(it, programModel) }
                            }
                        }
                    )
                }
            }
        )
    }

    private fun buildJaldaNiaHeaderView(header: ExploreHeader.JaldaNiaHeader) {
        add(
            ExploreTrainLesMillsHeaderItemModel_().apply {
                id("LES_MILLS_HEADER")
                onSeeAllClicked = jaldaNiaProgramsHandler.onSeeAllClicked
                model = header
                // Running pending bindings on bind makes the header show its model at once, not on
                // a later frame.
                listener = OnModelBoundListener { _, holder, _ -> holder.dataBinding.executePendingBindings() }
            }
        )
    }

    /**
     * Builds placeholder bodies for the loading state. Ids carry LOADING, so Epoxy treats them as
     * models distinct from the real ones that later replace them.
     */
    private fun buildLoadingBodyView(item: ExploreItem.ExploreSectionItem) {
        when (item) {
            is ExploreSection.DeeplinksSection -> {
                // Deeplinks have no placeholder of their own; the factory builds from the state,
                // as in the normal build.
                add(deeplinksHandler.buildModel(item, state))
            }

            is ExploreSection.JaldaNiaSection -> {
                // Twenty placeholders: half is 10 and 20 is even, so rowSize is 10 and chunked
                // gives two rows of 10, matching the two-row layout of a long program list.
                val placeholders = (0 until 20).toList()
                val half = placeholders.size / 2
                val rowSize = if (placeholders.size % 2 == 1) half + 1 else half
                add(
                    placeholders.chunked(rowSize).mapIndexed { index, row ->
                        val padding = if (index == 0) {
                            JaldaNiaProgramsHandler.STARTING_CONSTRAINTS
                        } else {
                            JaldaNiaProgramsHandler.ENDING_CONSTRAINTS
                        }
                        CarouselModel_().apply {
                            id("LES_MILLS_CAROUSEL_LOADING_$index")
                            hasFixedSize(true)
                            models(
                                row.map { LesMillsProgramItemLoadingBindingModel_().id("LES_MILLS_LOADING_$it") }
                            )
                            // Placeholder rows only apply the constraints; no scroll restoring is
                            // set up for them.
                            onBind { _, carousel, _ -> JaldaNiaProgramsHandler.applyConstraints(carousel, padding) }
                            // Unbind clears every scroll listener on the carousel view, so none
                            // stays attached when the view is reused.
                            onUnbind { _, carousel -> carousel.clearOnScrollListeners() }
                        }
                    }
                )
            }

            is ExploreSection.MainCategoriesSection -> {
                add(
                    GridEpoxyRecyclerViewModel_().apply {
                        id("MAIN_CATEGORIES_LOADING_GRID")
                        // The span override makes the grid take the full span count, so it fills a
                        // whole row of the outer layout.
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                        models(
                            (0 until 4).toList().map {
                                MainCategoryItemLoadingBindingModel_().id("MAIN_CATEGORIES_LOADING_ITEM_$it")
                            }
                        )
                        // The loading grid has its own bind hook on the handler, separate from
                        // onGridBound, which the real category grid uses.
                        onBind { _, grid, _ -> mainCategoriesHandler.onLoadingGridBound(grid) }
                    }
                )
            }

            is ExploreSection.FavoritesSection -> {
                add(
                    CarouselModel_().apply {
                        id("FAVORITES_CAROUSEL_LOADING")
                        models(
                            (0 until 2).toList().map {
                                ExploreFavoriteItemLoadingBindingModel_().id("FAVORITES_LOADING_$it")
                            }
                        )
                        hasFixedSize(true)
                        onBind { _, carousel, _ -> ExploreMeRecyclerModel.configureRecyclerView(carousel) }
                    }
                )
            }

            is ExploreSection.SeriesSection -> {
                add(
                    CarouselModel_().apply {
                        id("SERIES_CAROUSEL_LOADING")
                        // Three placeholders match the at most three series that the real carousel
                        // shows; padding is set only on this loading carousel.
                        models(
                            (0 until 3).map {
                                ExploreSeriesOverviewItemLoadingBindingModel_().id("SERIES_LOADING_$it")
                            }
                        )
                        padding(ExploreSeriesController2.CAROUSEL_PADDING)
                        onBind { _, carousel, _ -> ExploreSeriesController2.setupCarousel(carousel) }
                    }
                )
            }
        }
    }

    /**
     * Categories are laid out in a single grid model; an empty list still adds the grid, with no
     * items.
     */
    private fun buildMainCategoriesBodyView(list: List<MainCategoryUIModel>) {
        add(
            GridEpoxyRecyclerViewModel_().apply {
                id("MAIN_CATEGORIES_GRID")
                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                models(
                    list.mapIndexed { index, mainCategory ->
                        MainCategoryItemBindingModel_().apply {
                            // Item ids use the list position, so categories are diffed by index
                            // rather than by identity.
                            id("MAIN_CATEGORIES_ITEM_$index")
                            category(mainCategory)
                            onCategoryClicked { mainCategoriesHandler.onCategoryClicked(mainCategory) }
                        }
                    }
                )
                onBind { _, grid, _ -> mainCategoriesHandler.onGridBound(grid) }
            }
        )
    }

    private fun buildMainCategoriesHeaderView(header: ExploreHeader.MainCategoriesHeader) {
        add(
            ExploreTrainHeaderTitleItemModel_().apply {
                id("MAIN_CATEGORIES_HEADER")
                model = header
                listener = OnModelBoundListener { _, holder, _ -> holder.dataBinding.executePendingBindings() }
            }
        )
    }

    /**
     * Shows at most the first three series in a carousel; with no series the carousel is added
     * with no items.
     */
    private fun buildSeriesBodyView(section: ExploreSection.SeriesSection) {
        val items = section.series
        add(
            CarouselModel_().apply {
                id("SERIES_CAROUSEL")
                models(
                    items.take(3).map { seriesModel ->
                        ExploreSeriesOverviewItemBindingModel_().apply {
                            // The width choice checks the full list size, so full width applies
                            // only when there is exactly one series.
                            if (items.size == 1) {
                                rootContainerWidth = ViewGroup.LayoutParams.MATCH_PARENT
                                cardViewWidth = ViewGroup.LayoutParams.MATCH_PARENT
                                thumbnailWidth = -1
                            } else {
                                rootContainerWidth = ViewGroup.LayoutParams.WRAP_CONTENT
                                cardViewWidth = ViewGroup.LayoutParams.WRAP_CONTENT
                                thumbnailWidth = 2131165447
                            }
                            id("SERIES_${seriesModel.id}")
                            model = seriesModel
                            // The click is wrapped as a NullaryFunction, while the like handler is
                            // a plain lambda; both hand the captured series to the same handler.
                            onItemClicked = NullaryFunction { this@ExploreMeController.favoriteSeriesHandler.onItemClick(seriesModel) }
                            onLike = { this@ExploreMeController.favoriteSeriesHandler.onItemAction(seriesModel) }
                        }
                    }
                )
                hasFixedSize(true)
                onBind { _, carousel, _ -> ExploreSeriesController2.setupCarousel(carousel) }
            }
        )
    }

    private fun buildSeriesHeaderView(header: ExploreHeader.SeriesHeader) {
        add(
            favoriteSeriesHandler.createHeader(
                "SERIES",
                header,
                header.favoriteLinkShouldBeShown,
            )
        )
    }

    /**
     * Only an ErrorCause produces an error item, with its icon and text derived from the cause;
     * any other cause adds no model.
     */
    override fun buildErrorView(errorState: UiState.ErrorState) {
        when (val cause = errorState.cause) {
            is ErrorCause -> {
                add(
                    GenericErrorItemBindingModel_().apply {
                        id(ERROR_ID)
                        setIcon(cause.getStatusIconRes())
                        setMessage(cause.getStatusTextRes())
                        setButtonLabel(R.string.generic_button_retry)
                        // Retry goes through invokeRetryCallback, so the constructor's
                        // onRetryClicked runs on each tap.
                        setOnRetryClicked(::invokeRetryCallback)
                        setBoundListener(::bindErrorBackground)
                    }
                )
            }

            else -> return
        }

    }

    private fun invokeRetryCallback() {
        onRetryClicked.invoke()
    }

    /**
     * Sets the generic error background on the binding's root view each time the error item binds.
     */
    private fun bindErrorBackground(
        model: GenericErrorItemBindingModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        position: Int,
    ) {
        holder.dataBinding.root.setBackgroundResource(R.drawable.background_generic_error)
    }

    /**
     * Rebuilds from the controller's items, with null treated as empty: headers as usual, bodies
     * as placeholders, so the layout keeps its shape while data loads.
     */
    override fun buildLoadingView() {
        (items ?: emptyList()).forEach {
            when (it) {
                is ExploreItem.TitledExploreItem -> buildHeaderView(it)
                is ExploreItem.ExploreSectionItem -> buildLoadingBodyView(it)
            }
        }
    }

    /**
     * Walks the given list in order; a null list adds nothing.
     */
    override fun buildNormalView(list: List<ExploreItem>?) {
        (list ?: emptyList()).forEach {
            when (it) {
                is ExploreItem.TitledExploreItem -> buildHeaderView(it)
                is ExploreItem.ExploreSectionItem -> buildBodyView(it)
            }
        }
    }
}
