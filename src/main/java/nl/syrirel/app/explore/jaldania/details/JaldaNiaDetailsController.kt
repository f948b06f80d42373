/*
 * Turns a list of DetailItem values into Epoxy models for a program detail screen, with one build
 * path each for the loading, normal and error states of the base controller. Loading and error
 * first render the items already held, then add skeleton models or one error model with a retry
 * button. Tags appear in a horizontal carousel whose children get a shared width on pre-draw,
 * using the widest widths recorded in tagMaximumWidths. That record lasts across binds and is
 * cleared only on a carousel visibility event or by resetTagMaximumWidth. Clicks, likes, retries
 * and header image loading are reported through constructor callbacks.
 */
package nl.syrirel.app.explore.jaldania.details

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.OverlayAnimator
import app.bindings.loadImage
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import app.ui.model.ConstraintAttributes
import workout.detail.DetailHeader.MainHeader
import workout.detail.DetailHeader.PlaceholderHeader
import workout.detail.DetailItem
import workout.detail.JaldaNiaProgramTagUIModel
import workout.detail.WorkoutBody.DescriptionBody
import workout.detail.WorkoutBody.MainBody
import workout.detail.WorkoutBody.TagsBody
import workout.detail.WorkoutBody.WorkoutVideosBody
import app.error.ErrorCause
import app.ui5.getStatusIconRes
import app.ui5.getStatusTextRes
import app.ui5.OnPreDrawAction
import extensions.applyFullSize
import app.ui5.clearItemDecorations
import extensions.prepareCarousel
import app.imageloader.ImageLoaderConfiguration
import app.livedata.UiState.ErrorState
import app.livedata.UiState.IdleState
import app.explore.models.GenericErrorItemBindingModel
import app.explore.models.JaldaNiaDetailsDescriptionItemBindingModel
import app.explore.models.JaldaNiaDetailsDescriptionItemLoadingBindingModel
import app.explore.models.JaldaNiaDetailsExpectationItemBindingModel
import app.explore.models.JaldaNiaDetailsExpectationItemLoadingBindingModel
import app.explore.models.JaldaNiaDetailsExpectationQuestionItemBindingModel
import app.explore.models.JaldaNiaDetailsHeaderItemBindingModel
import app.explore.models.JaldaNiaDetailsOverviewItemBindingModel
import app.explore.models.JaldaNiaDetailsTrainingItemBindingModel
import app.explore.models.JaldaNiaDetailsTrainingLoadingBindingModel
import nl.syrirel.R
import nl.syrirel.app.generic.view.recyclerview.controllers.StatefulTyped2EpoxyController
import nl.syrirel.databinding.ListJaldaNiaDetailsHeaderItemBinding
import app.recyclerview.HorizontalEpoxyRecyclerView
import app.recyclerview.HorizontalEpoxyRecyclerViewModel
import app.zenvelor.BraviVelItem.BraviVelUIModel

/**
 * A null windowWidth turns off the tag width adjustment, so tags keep whatever width their layout
 * gives them.
 */
internal class JaldaNiaDetailsController(
    internal val onRetryClicked: () -> Unit,
    private val onBraviVelClicked: (BraviVelUIModel) -> Unit,
    private val onBraviVelLiked: (BraviVelUIModel) -> Unit,
    private val onHeaderImageLoaded: () -> Unit,
    private val windowWidth: Int?,
) : StatefulTyped2EpoxyController<List<DetailItem>>(emptyList()) {

    /**
     *  Maximum measured widths of the tag items.
     */
    private var tagMaximumWidths = mutableListOf<Int>()

    /**
     * Items already held are drawn before the skeleton. Exactly two items (for example a header
     * and a main body) get the full skeleton of tags header, tag carousel, description and
     * trainings. Any other count, including null items, gets only the training skeletons.
     */
    override fun buildLoadingView() {
        buildViews(items.orEmpty())
        when (items?.size) {
            2   -> buildFullLoadingViews()
            else -> buildTrainingLoadingViews()
        }
    }

    /**
     * A null or empty list adds no models at all.
     */
    override fun buildNormalView(list: List<DetailItem>?) {
        if (!list.isNullOrEmpty())
            buildViews(list)
    }

    /**
     * Items are drawn first so the error shows below any loaded content. A cause that is not an
     * ErrorCause returns after the items and adds no error model.
     */
    override fun buildErrorView(errorState: ErrorState) {
        buildViews(items.orEmpty())
        val cause = errorState.cause as? ErrorCause ?: return
        with(GenericErrorItemBindingModel()) {
            id(ERROR_ID)
            setIcon(cause.getStatusIconRes())
            // ErrorCause.Unknown shows the generic error text; every other cause uses its own
            // status text.
            setMessage(R.string.generic_error.takeIf { cause == ErrorCause.Unknown } ?: cause.getStatusTextRes())
            setButtonLabel(R.string.generic_error_button)
            setOnRetryClicked { onRetryClicked.invoke() }
            setBoundListener { _, holder, _ -> holder.dataBinding.root.applyFullSize() }
            add(this)
        }
    }

    /**
     * getOrNull makes an out-of-range index, or null items, return false instead of throwing.
     */
    fun isHeader(i: Int): Boolean = items?.getOrNull(i) is MainHeader

    /**
     *  Clears the measured tag widths.
     */
    fun resetTagMaximumWidth() {
        // Without this, a wide tag measured earlier would keep forcing its width on later
        // carousels, because widths are taken as the maximum of everything recorded.
        tagMaximumWidths.clear()
    }

    // region Utils
    // --------------------------------------------------
    private fun buildViews(list: List<DetailItem>) {
        // Models are added in list order. An item whose type matches none of the branches adds
        // nothing.
        list.forEach {
            when (it) {
               is MainHeader       -> buildMainHeaderView(it)
               is MainBody         -> buildMainBodyView(it)
               is PlaceholderHeader -> buildTagsHeaderView()
               is TagsBody         -> buildTagsBodyView(it)
               is DescriptionBody  -> buildDescriptionBodyView(it)
               is WorkoutVideosBody -> buildWorkoutVideosBodyView(it)
            }
        }
    }
    // --------------------------------------------------
    // endregion

    // region Main Header
    // --------------------------------------------------
    private fun buildMainHeaderView(mainHeader: MainHeader) {
        with(JaldaNiaDetailsHeaderItemBindingModel()) {
            setMainHeaderId()
            setBoundListener { _, holder, _ ->
                onListJaldaNiaDetailsHeaderItemBound(holder, mainHeader)
            }
            add(this)
        }
    }

    /**
     * onHeaderImageLoaded runs whether loading succeeds or fails, so the caller hears back either
     * way. If the binding is not the header binding, no load starts and the callback never runs. A
     * null imageUrl is passed as an empty string.
     */
    private fun onListJaldaNiaDetailsHeaderItemBound(holder: DataBindingEpoxyModel.DataBindingHolder, item: MainHeader) {
        val binding = holder.dataBinding as? ListJaldaNiaDetailsHeaderItemBinding
        binding?.image?.apply {
            loadImage(
                url = item.imageUrl.orEmpty(),
                configuration = ImageLoaderConfiguration(isTransitionEnabled = false),
                onLoadFailed = { _, _, _, _ -> onHeaderImageLoaded() },
                onResourceReady = { _, _, _, _, _ -> onHeaderImageLoaded() },
            )
        }

    }
    // --------------------------------------------------
    // endregion

    // region Main Body
    // --------------------------------------------------
    private fun buildMainBodyView(mainBody: MainBody) {
        with(JaldaNiaDetailsOverviewItemBindingModel()) {
            setMainBodyId()
            setModel(mainBody)
            // The overview part is hidden only while the controller state is IdleState.
            setOverviewHidden(state is IdleState)
            add(this)
        }
    }
    // --------------------------------------------------
    // endregion

    // region Placeholder Header
    // --------------------------------------------------
    private fun buildTagsHeaderView() {
        with(JaldaNiaDetailsExpectationQuestionItemBindingModel()) {
            setTagsHeaderId()
            add(this@with)
        }
    }
    // --------------------------------------------------
    // endregion

    // region Tags Body
    // --------------------------------------------------
    private fun buildTagsBodyView(body: TagsBody) {
        // Empty tags produce no carousel at all.
        if (body.tags.isEmpty()) return
        val tags = mapToJaldaNiaDetailsExpectationItems(body.tags)
        with(HorizontalEpoxyRecyclerViewModel()) {
            id(CAROUSEL_ID)
            setItems(tags)
            setConstraints(TAG_CONSTRAINTS_CONFIGURATION)
            // Each bind resets the layout manager to horizontal and replaces the dividers, so a
            // recycled carousel does not keep an old setup.
            setBoundListener { _, carousel, _ ->
                carousel?.prepareCarousel()
                carousel.layoutManager = LinearLayoutManager(carousel?.context, RecyclerView.HORIZONTAL, false)
                carousel.setBackgroundResource(R.drawable.models_bg_horizontal_recycler)
                addVerticalItemDecoration(carousel)
            }
            // Any visibility event empties the width record, so the next pre-draw measures from
            // scratch.
            setVisibilityListener { _, _, _, _, _, _ ->
                // Reset the measured tag widths
                tagMaximumWidths.clear()
            }
            add(this)
        }
    }

    private fun mapToJaldaNiaDetailsExpectationItems(tags: List<JaldaNiaProgramTagUIModel>) = tags.mapIndexed { index, tag ->
        JaldaNiaDetailsExpectationItemBindingModel().apply {
            // Index-based ids give "TAGS_BODY_ID_0", "TAGS_BODY_ID_1" and so on, unique within one
            // carousel.
            id(TAGS_BODY_ID + index)
            model = tag
            boundListener = OnModelBoundListener { _, holder, _ ->
                updateJaldaNiaDetailsExpectationItemWidth(holder.dataBinding.root, tags.size)
            }
        }
    }

    /**
     * On the next pre-draw, every LinearLayout child of the parent carousel is reset to
     * WRAP_CONTENT and measured unconstrained. The widest result is added to tagMaximumWidths, and
     * the largest recorded value is used. If the tags fit side by side, the window is split
     * evenly; otherwise every tag takes the widest width. Example: 4 tags, widest 200, window 1080
     * gives 800 < 1080, so each tag is 270. With 6 tags, 1200 ≥ 1080, so each tag is 200.
     * Returning true lets the draw go ahead.
     */
    private fun updateJaldaNiaDetailsExpectationItemWidth(view: View, listSize: Int) {
        view.viewTreeObserver.addOnPreDrawListener(
            OnPreDrawAction(view) {
                if (windowWidth != null) {
                    val carousel = view.parent as? HorizontalEpoxyRecyclerView
                    carousel?.children
                        ?.filterIsInstance<LinearLayout>()
                        ?.apply {
                            // Resetting to WRAP_CONTENT first makes the measurement reflect
                            // content, not a width set on an earlier pass.
                            updateChildrenWidth(this, ViewGroup.LayoutParams.WRAP_CONTENT)
                            val itemWidth = this
                                .maxOf {
                                    it.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                                    it.measuredWidth
                                }
                                .also { tagMaximumWidths.add(it) }
                                .let { tagMaximumWidths.maxOrNull() ?: 0 }

                            // Spread the tags over the window when they all fit, otherwise use the widest tag
                            val newWidth = if ((listSize * itemWidth) < windowWidth) windowWidth / listSize else itemWidth
                            updateChildrenWidth(this, newWidth)
                        }
                }
                true
            }
        )
    }

    /**
     * Writing layoutParams back, rather than only changing the width field, makes the view request
     * a new layout.
     */
    private fun updateChildrenWidth(children: Sequence<LinearLayout>, width: Int) {
        children.forEach {
            with (it.layoutParams) {
                this.width = width
                it.layoutParams = this
            }
        }
    }
    // --------------------------------------------------
    // endregion

    // region Description Body
    // --------------------------------------------------
    private fun buildDescriptionBodyView(body: DescriptionBody) {
        with(JaldaNiaDetailsDescriptionItemBindingModel()) {
            setDescriptionBodyId()
            setModel(body)
            add(this)
        }
    }
    // --------------------------------------------------
    // endregion

    // region Workout Videos Body
    // --------------------------------------------------
    private fun buildWorkoutVideosBodyView(body: WorkoutVideosBody) {

        // The first training gets padding_large on top and the rest get padding_xlarge. Ids
        // combine the prefix with training.id, so they stay stable when the order changes.
        body.trainings
            .forEachIndexed { index, training ->
                val paddingTop = R.dimen.padding_large.takeIf { index == 0 } ?: R.dimen.padding_xlarge
                with (JaldaNiaDetailsTrainingItemBindingModel()) {
                    id(WORKOUT_VIDEO_BODY_ID + training.id)
                    model = training
                    setMarginTop(paddingTop)
                    setOnViewClicked { onBraviVelClicked(training) }
                    // The overlay animation plays only when the training is not yet a favorite,
                    // meaning on a like. onBraviVelLiked is called in both directions.
                    setOnLike { favoriteImageView ->
                        if (training.isFavorite.not())
                            OverlayAnimator.animateOverlay(favoriteImageView)
                        onBraviVelLiked(training)
                    }
                    add(this)
                }
            }
    }
    // --------------------------------------------------
    // endregion

    // region Skeleton
    // --------------------------------------------------
    private fun buildFullLoadingViews() {
        // region Tags Header
        buildTagsHeaderView()
        // endregion

        // region Tags
        CarouselModel_()
            .id(LOADING_ID + CAROUSEL_ID_SUFFIX)
            .models(mapToJaldaNiaDetailsExpectationItems(0 until NUM_LOADING_TAG_ITEMS))
            .onBind { _, carousel, _ ->
                carousel.prepareCarousel()
                // Skeleton tags share the same divider setup as real tags, so the layout does not
                // shift when data arrives.
                addVerticalItemDecoration(carousel)
            }
            .let(::add)
        // endregion

        // region Description
        JaldaNiaDetailsDescriptionItemLoadingBindingModel()
            .apply { setLoadingIdDescription() }
            .let(::add)
        // endregion
        buildTrainingLoadingViews()
    }
    /**
     * Adds NUM_LOADING_TRAINING_ITEMS placeholders with ids "LOADING_ID_TRAINING0" to
     * "LOADING_ID_TRAINING4". The first uses the smaller top padding, as in the real list.
     */
    @Suppress("LongMethod")
    private fun buildTrainingLoadingViews() {
        // region Training
        (0 until NUM_LOADING_TRAINING_ITEMS).forEach { index ->
            val paddingTop = R.dimen.padding_large.takeIf { index == 0 } ?: R.dimen.padding_xlarge
            JaldaNiaDetailsTrainingLoadingBindingModel()
                .apply {
                    id(LOADING_ID + "TRAINING" + index)
                    setPaddingTop(paddingTop)
                }.let(::add)
        }
    }

    /**
     * Overload for skeletons that builds loading tag models with ids "LOADING_ID_TAG_0" and up,
     * one per value in the range.
     */
    private fun mapToJaldaNiaDetailsExpectationItems(range: IntRange) = range
        .toList()
        .map { index ->
            JaldaNiaDetailsExpectationItemLoadingBindingModel().apply { id(LOADING_ID + "TAG_" + index) }
        }
    //--------------------------------------------------
    //endregion

    private fun addVerticalItemDecoration(view: RecyclerView) {
        // Clearing first keeps repeated binds from stacking dividers. If the context is null, old
        // dividers are still removed but none is added.
        view.clearItemDecorations()
        view.context?.also { context ->
            val drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_h_models)
            val decoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
            // When the drawable cannot be resolved, the decoration keeps its default divider.
            drawable?.also(decoration::setDrawable)
            view.clearItemDecorations()
            view.addItemDecoration(decoration)
        }
    }

    companion object {
        private const val MAXIMUM_MAIN_ITEMS_PROVIDED                      = 2
        /**
         * Number of placeholder tags shown in the full skeleton.
         */
        private const val NUM_LOADING_TAG_ITEMS                            = 5
        private const val NUM_LOADING_TRAINING_ITEMS                       = 5

        /**
         * Ids must stay distinct across all models added in one build, since Epoxy matches models
         * by id.
         */
        private const val MAIN_HEADER_ID                     = "MAIN_HEADER_ID"
        private const val MAIN_BODY_ID                       = "MAIN_BODY_ID"
        private const val TAGS_HEADER_ID                     = "TAGS_HEADER_ID"
        private const val TAG_ID_SUFFIX                      = "TAG"
        private const val TAGS_BODY_ID                       = "TAGS_BODY_ID_"
        private const val DESCRIPTION_ID_SUFFIX              = "DESCRIPTION"
        private const val DESCRIPTION_BODY_ID                = "DESCRIPTION_BODY_ID"
        private const val TRAINING_ID_SUFFIX                 = "TRAINING"
        private const val WORKOUT_VIDEO_BODY_ID              = "WORKOUT_VIDEO_BODY_ID_"
        private const val CAROUSEL_ID                        = "CAROUSEL_ID"
        private const val CAROUSEL_ID_SUFFIX                 = "CAROUSEL"
        private const val LOADING_ID                         = "LOADING_ID_"
        private const val ERROR_ID                           = "ERROR_ID"
        /**
         * Passed to the tags carousel through setConstraints in buildTagsBodyView.
         */
        private val TAG_CONSTRAINTS_CONFIGURATION = ConstraintAttributes(
            R.dimen.padding_small,
            R.dimen.padding_small,
            R.dimen.padding_small,
            R.dimen.padding_small,
            null,
        )
    }
}
