/*
 * Turns a list of ListItem parts into Epoxy models for the popular trainings screen. Each part
 * type maps to one builder: the main header, overview, description, results header, or a run of
 * training tiles. The three overrides handle the normal, loading and error renderings. Loading and
 * error first render the current items and then append five placeholder tiles or an error card.
 * The constructor callbacks are wired to retry, training click, like, explore and header-binding
 * events. The overview and the results title are hidden while the state is idle.
 */
package nl.syrirel.app.explore.popular

import app.animation.OverlayAnimator
import app.error.ErrorCause
import app.ui5.getStatusIconRes
import app.ui5.getStatusTextRes
import app.training.content.ListItem
import app.training.content.TrainingContent as TrainingsBodyPartModel
import app.training.content.TrainingsHeaderState as PopularTrainingsHeaderState
import app.explore.models.ExploreWorkoutItemBindingModel
import app.explore.models.ExplorePopularTrainingsDescriptionItemModel
import app.explore.models.ExplorePopularTrainingsHeaderItemModel
import app.explore.models.ExplorePopularTrainingsOverviewItemModel
import app.explore.models.ExplorePopularTrainingsResultsModel
import app.explore.models.GenericErrorItemBindingModel
import app.explore.models.HistoryItemLoadingBindingModel
import nl.syrirel.app.R
import nl.syrirel.app.generic.view.recyclerview.controllers.StatefulTyped2EpoxyController
import app.livedata.UiState
import app.zenvelor.BraviVelItem

class ExplorePopularTrainingsController(
    private val onRetryClicked: (() -> Unit),
    private val onTrainingClicked: ((BraviVelItem) -> Unit),
    private val onTrainingLiked: ((BraviVelItem) -> Unit),
    private val onExploreTrainingsClicked: (() -> Unit),
    private val onHeaderImageLoaded: () -> Unit,
) : StatefulTyped2EpoxyController<List<ListItem>>(emptyList()) {

    /**
     * Epoxy model ids must be unique within one build, so each fixed item and each generated item
     * gets a distinct prefix.
     */
    companion object {
        private const val ERROR_ID = "ERROR_ID"
        private const val LOADING_ID = "LOADING_ID_"
        private const val NUM_LOADING_TRAINING_ITEMS = 5
        private const val MAIN_BODY_ID = "MAIN_BODY_ID"
        private const val DESCRIPTION_BODY_ID = "DESCRIPTION_BODY_ID"
        private const val TRAININGS_BODY_ID = "TRAININGS_BODY_ID"
        private const val TRAININGS_HEADER_ID = "TRAININGS_HEADER_ID"
        private const val EMPTY_ID = "EMPTY_ID"
        private const val TRAINING_ID_SUFFIX = "TRAINING"
        private const val HEADER_ID = "HEADER_ID"
    }

    private fun buildDescriptionBodyView(model: TrainingsBodyPartModel.DescriptionBody) {
        add(ExplorePopularTrainingsDescriptionItemModel().apply {
            descriptionId()
            setDescription(model)
        })
    }

    /**
     * Reuses the error card layout to show that there are no results. Its button calls
     * onExploreTrainingsClicked, not the retry callback.
     */
    private fun buildEmptyView() {
        add(GenericErrorItemBindingModel().apply {
            id(EMPTY_ID)
            setIcon(R.drawable.ic_no_results_in_list)
            setMessage(R.string.PopularTrainingsFragment_Error_noResults)
            setButtonLabel(R.string.PopularTrainingsFragment_Error_explore)
            setOnRetryClicked { onExploreTrainingsClicked() }
        })
    }

    private fun buildMainBodyView(model: TrainingsBodyPartModel.MainBody) {
        add(ExplorePopularTrainingsOverviewItemModel().apply {
            mainBodyId()
            setModel(model)
            // The overview stays hidden while the state is idle and shows in every other state.
            setOverviewHidden(state is UiState.IdleState)
        })
    }

    private fun buildMainHeaderView() {
        add(ExplorePopularTrainingsHeaderItemModel().apply {
            headerId()
            // Runs each time Epoxy binds the header model, so onHeaderImageLoaded can fire more
            // than once if the header is rebound.
            setBoundListener { _, _, _ -> onHeaderImageLoaded() }
        })
    }

    private fun buildTrainingsBodyView(model: TrainingsBodyPartModel.TrainingsBody) {
        // An empty trainings list shows the no-results card instead of any tiles.
        if (model.trainings.isEmpty()) {
            buildEmptyView()
            return
        }

        for ((index, training) in model.trainings.withIndex()) {
            add(ExploreWorkoutItemBindingModel().apply {
                // The id joins the training id and its index. For example, a training with id 42
                // at index 3 gets TRAININGS_BODY_ID_42_3. The index keeps the ids distinct even if
                // the same training appears twice.
                id(TRAININGS_BODY_ID + "_" + training.id + "_" + index)
                setModel(training)
                setOnViewClicked { onTrainingClicked(training) }
                setOnLike { view ->
                    // Only animate when the training is being liked, not unliked
                    if (!training.isFavorite) {
                        OverlayAnimator.animateOverlay(view)
                    }
                    // The callback receives the training as it was bound, so its isFavorite value
                    // is the one from before this tap.
                    onTrainingLiked(training)
                }
            })
        }
    }

    private fun buildTrainingsHeaderView(model: PopularTrainingsHeaderState.TrainingsHeader) {
        add(ExplorePopularTrainingsResultsModel().apply {
            withTrainingsHeaderId()
            setModel(model)
            setIsTitleHidden(state is UiState.IdleState)
        })
    }

    /**
     * A null or empty list adds no models. An item of any type not matched below also adds
     * nothing.
     */
    private fun buildViews(items: List<ListItem>?) {
        if (items.isNullOrEmpty()) return
        for (item in items) {
            when (item) {
                is PopularTrainingsHeaderState.EmptyTrainingsHeader -> buildMainHeaderView()
                is TrainingsBodyPartModel.MainBody -> buildMainBodyView(item)
                is TrainingsBodyPartModel.DescriptionBody -> buildDescriptionBodyView(item)
                is PopularTrainingsHeaderState.TrainingsHeader -> buildTrainingsHeaderView(item)
                is TrainingsBodyPartModel.TrainingsBody -> buildTrainingsBodyView(item)
            }
        }
    }

    /**
     * The current items are rendered first. The error card is appended only when the cause is an
     * ErrorCause; any other cause leaves just the items on screen.
     */
    override fun buildErrorView(errorState: UiState.ErrorState) {
        buildViews(items)
        val errorCause = errorState.cause as? ErrorCause
        if (errorCause == null) {
            return
        }

        val model = GenericErrorItemBindingModel().apply {
            id(ERROR_ID)
            setIcon(errorCause.getStatusIconRes())
            // Unknown gets the generic illegal-state message instead of its own status text.
            setMessage(if (errorCause == ErrorCause.Unknown) R.string.Generic_errorMessage_illegalStateNonToasted else errorCause.getStatusTextRes())
            setButtonLabel(R.string.Generic_tryAgain)
            setOnRetryClicked { onRetryClicked() }
        }
        add(model)
    }

    /**
     * Appends placeholder tiles after the current items, with ids LOADING_ID_TRAINING0 through
     * LOADING_ID_TRAINING4.
     */
    override fun buildLoadingView() {
        buildViews(items = items)
        // Placeholder tiles shown while the trainings load
        for (i in 0 until NUM_LOADING_TRAINING_ITEMS) {
            add(HistoryItemLoadingBindingModel().apply {
                id(LOADING_ID + TRAINING_ID_SUFFIX + i)
            })
        }
    }

    /**
     * The position indexes the source items list, not the built models. It returns true only when
     * the item at that position is an EmptyTrainingsHeader. A null list or an out-of-range
     * position gives false.
     */
    fun isHeader(position: Int): Boolean {
        val items = this.items
        return (if (items != null) items.getOrNull(position) else null) is PopularTrainingsHeaderState.EmptyTrainingsHeader
    }

    override fun buildNormalView(items: List<ListItem>?) {
        buildViews(items)
    }
}
