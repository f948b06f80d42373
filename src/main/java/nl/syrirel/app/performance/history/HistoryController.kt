/*
 * Turns a list of history entries (month headers, training or check-in items, a total count and
 * separators) into Epoxy rows for a workout history screen. It overrides the normal, loading and
 * error builders of the stateful base controller. Normal and loading both go through buildViews,
 * which dispatches each entry by type and passes along its list index. That index is reused for
 * model ids, for choosing rounded or white backgrounds, and for hiding dividers under a month
 * header. Clicks are not handled here; they are forwarded to the constructor callbacks.
 */
package nl.syrirel.app.performance.history

import app.animation.OverlayAnimator
import app.bindings.setHide
import app.error.ErrorCause
import app.explore.models.GenericErrorItemBindingModel
import app.explore.models.HistoryButtonItemBindingModel
import app.explore.models.HistoryItemLoadingBindingModel
import app.explore.models.HistoryTileModel
import app.explore.models.HistoryTitleItemBindingModel
import app.explore.models.HistoryWorkoutItemBindingModel
import app.explore.models.PerformanceTotalCountItemModel
import app.livedata.UiState
import app.logs.format.LabelFormatter
import app.ui5.ErrorResources
import app.view.divider.CheckInEpoxyModel
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.DataBindingEpoxyModel
import nl.syrirel.R
import nl.syrirel.app.generic.view.recyclerview.controllers.StatefulTyped2EpoxyController
import nl.syrirel.databinding.ListHistoryWorkoutItemBinding
import nl.syrirel.domain.training.model.Workout
import schedule.list.FeedItem
import schedule.list.ListBody
import schedule.list.ListEntry
import schedule.list.Section

/**
 * Each lambda is called from a row's click listener; the controller itself keeps no click state.
 */
class HistoryController(
    private val onLoadMoreClick: () -> Unit,
    private val onItemClick: (FeedItem) -> Unit,
    private val onTrainingLikeClick: (FeedItem) -> Unit,
    private val onWorkoutSummaryClick: (Workout) -> Unit,
    private val onRetryClicked: () -> Unit,
    private val onFindMoreWorkoutsClicked: () -> Unit,
) : StatefulTyped2EpoxyController<List<ListEntry>>(emptyList()) {
    /**
     * Body entries go either to a training row or to the total-count row.
     */
    private fun buildBodyView(
        listBody: ListEntry.BodyEntry,
        index: Int,
    ) {
        when (listBody) {
            is ListBody.TrainingBody -> buildTrainingBodyView(listBody.content, index)
            is ListBody.TotalCountBody -> buildTotalCountBodyView(listBody.totalCountLabel)
        }
    }

    /**
     * Adds three placeholder tiles with ids LOADING_0 to LOADING_2; only the first gets rounded
     * top corners because LOADING_ROUND_BACKGROUND_INDEX is 0.
     */
    private fun buildDefaultLoadingView() {
        repeat(LOADING_ITEMS_COUNT) { index ->
            add(
                HistoryTileModel()
                    .id("$LOADING_ID$index")
                    .setBoundListener { _, holder, _ ->
                        updateBackground(
                            holder = holder,
                            backgroundIndex = LOADING_ROUND_BACKGROUND_INDEX,
                            position = index,
                        )
                    },
            )
        }
    }

    /**
     * The empty-state button calls onFindMoreWorkoutsClicked, not onRetryClicked, so this row
     * leads elsewhere instead of reloading.
     */
    private fun buildEmptyView() {
        add(
            GenericErrorItemBindingModel()
                .id(EMPTY_ID)
                .setIcon(R.drawable.img_no_workouts)
                .setMessage(R.string.label_no_workouts_recorded)
                .setButtonLabel(R.string.label_find_more_workouts)
                .setOnRetryClicked {
                    onFindMoreWorkoutsClicked.invoke()
                }.setBoundListener { _, holder, _ ->
                    holder.dataBinding.root.setBackgroundResource(R.drawable.round_curves_top)
                },
        )
    }

    /**
     * A separator entry becomes a load-more control whose id is derived from the separator's list
     * position.
     */
    private fun buildFooterView(position: Int) {
        val nearBottomIndicatorModelId = LabelFormatter.format(value = position, FOOTER_ID)
        // The spinner row is shown in the loading state and the load-more button otherwise; the
        // spinner id gets the LOADING_ prefix so it never collides with the button's id.
        if (state !is UiState.LoadingState) {
            add(
                HistoryButtonItemBindingModel()
                    .id(nearBottomIndicatorModelId)
                    .setOnClick {
                        onLoadMoreClick.invoke()
                    }.setBoundListener { _, holder, _ ->
                        holder.dataBinding.root.setDefaultBackgroundColor()
                    },
            )
        } else {
            add(
                HistoryItemLoadingBindingModel()
                    .id("$LOADING_ID$nearBottomIndicatorModelId")
                    .setBoundListener { _, holder, _ ->
                        holder.dataBinding.root.setDefaultBackgroundColor()
                    },
            )
        }
    }

    /**
     * Only Section.MonthHeader is handled, so a new section type has to be added to this when.
     */
    private fun buildHeaderView(
        listSection: ListEntry.SectionEntry,
        index: Int,
    ) {
        when (listSection) {
            is Section.MonthHeader -> buildMonthHeaderView(listSection.monthYear, index)
        }
    }

    /**
     * The row id is HEADER_ plus the list position. The top corners are rounded only when the
     * header sits at position 1; a header at position 5, for example, gets the plain white
     * background.
     */
    private fun buildMonthHeaderView(
        monthYear: String,
        position: Int,
    ) {
        add(
            HistoryTitleItemBindingModel()
                .id("$HEADER_ID$position")
                .setTitle(monthYear)
                .setBoundListener { _, holder, _ ->
                    updateBackground(
                        holder = holder,
                        backgroundIndex = ROUND_BACKGROUND_INDEX,
                        position = position,
                    )
                },
        )
    }

    /**
     * This uses a fixed id, so the list can hold only one total-count row without an id clash.
     */
    private fun buildTotalCountBodyView(totalCountLabel: String) {
        add(
            PerformanceTotalCountItemModel()
                .id(TOTAL_COUNT_BODY_ID)
                .totalCount(totalCountLabel)
                .labelResource(R.string.label_workout_total_count),
        )
    }

    /**
     * The position is the entry's index in the full list. It keeps ids unique and is used to look
     * at the previous entry.
     */
    private fun buildTrainingBodyView(
        feedItem: FeedItem,
        position: Int,
    ) {
        when (feedItem) {
            is FeedItem.CheckInUIModel -> {
                // For check-ins, divider visibility is decided when the model is built. Workout
                // rows decide it later, when the row is bound.
                add(
                    CheckInEpoxyModel()
                        .id("$TRAINING_BODY_ID$position")
                        .model(feedItem)
                        .showDivider(!isPreviousItemHeader(position)),
                )
            }
            is FeedItem.LessonUIModel,
            is FeedItem.BraviVelUIModel,
            is FeedItem.WorkoutUIModel,
            -> {
                add(
                    HistoryWorkoutItemBindingModel()
                        .id("$TRAINING_BODY_ID$position")
                        .setModel(feedItem)
                        .setOnItemClick {
                            onItemClick(feedItem)
                        }.setOnTrainingLikeClick { view ->
                            if (!feedItem.isFavorite) {
                                OverlayAnimator.animateOverlay(view)
                            }
                            onTrainingLikeClick(feedItem)
                        }.apply {
                            // Only workout items carry a Workout, so the summary click is wired up
                            // for them alone.
                            if (feedItem is FeedItem.WorkoutUIModel) {
                                setOnWorkoutSummaryClick {
                                    onWorkoutSummaryClick(feedItem.workout)
                                }
                            }
                        }.setBoundListener { _, holder, _ ->
                            holder.updateDividerVisibility(position)
                            holder.dataBinding.root.setDefaultBackgroundColor()
                        },
                )
            }
        }
    }

    /**
     * Each entry is dispatched by its type. Its index within the whole list, not within its own
     * kind, is passed down.
     */
    private fun buildViews(entries: List<ListEntry>) {
        entries.forEachIndexed { index, entry ->
            when (entry) {
                is ListEntry.SectionEntry -> buildHeaderView(listSection = entry, index)
                is ListEntry.BodyEntry -> buildBodyView(listBody = entry, index)
                is ListEntry.SeparatorEntry -> buildFooterView(index)
            }
        }
    }

    /**
     * With no items, this answers false.
     */
    private fun isPreviousItemHeader(position: Int): Boolean {
        val currentItems = items ?: return false
        // At position 0 the lookup uses index -1, and getOrNull returns null there, so the answer
        // is false.
        return currentItems.getOrNull(position - 1) is Section.MonthHeader
    }

    /**
     * The row's icon and message come from the ErrorCause. Tapping the retry button calls
     * onRetryClicked.
     */
    override fun buildErrorView(errorState: UiState.ErrorState) {
        // If the cause is not an ErrorCause, nothing is added, so the list is left empty in the
        // error state.
        val errorCause = errorState.cause as? ErrorCause ?: return
        add(
            GenericErrorItemBindingModel()
                .id(ERROR_ID)
                .setIcon(ErrorResources.iconFor(errorCause))
                .setMessage(ErrorResources.messageFor(errorCause))
                .setButtonLabel(R.string.label_try_again)
                .setOnRetryClicked {
                    onRetryClicked.invoke()
                }.setBoundListener { _, holder, _ ->
                    holder.dataBinding.root.setBackgroundResource(R.drawable.round_curves_top)
                },
        )
    }

    /**
     * Entries already loaded stay visible while the next page loads. The footer in them shows the
     * spinner, because the state is LoadingState.
     */
    override fun buildLoadingView() {
        val entries = items ?: emptyList()
        buildViews(entries)
        // With zero or one entry there is nothing real to show yet, so placeholder tiles are
        // appended.
        if (entries.size <= 1) {
            buildDefaultLoadingView()
        }
    }

    /**
     * A null list is treated as empty.
     */
    override fun buildNormalView(entries: List<ListEntry>?) {
        val currentEntries = entries ?: emptyList()
        // A list with only headers, a total count or separators, but no training body, counts as
        // empty and shows the empty view instead.
        if (currentEntries.none { it is ListBody.TrainingBody }) return buildEmptyView()
        buildViews(currentEntries)
    }

    /**
     * The background is left unchanged when the view or its context is null.
     */
    private fun View?.setDefaultBackgroundColor() {
        val view = this ?: return
        val backgroundColor = view.context?.let { ContextCompat.getColor(it, R.color.white) } ?: return
        view.setBackgroundColor(backgroundColor)
    }

    /**
     * Holders with any other binding type are ignored. For workout rows, the horizontal divider is
     * hidden directly under a month header.
     */
    private fun DataBindingEpoxyModel.DataBindingHolder.updateDividerVisibility(position: Int) {
        val binding = dataBinding as? ListHistoryWorkoutItemBinding ?: return
        binding.horizontalDivider.setHide(
            isPreviousItemHeader(position),
            null,
        )
    }

    // Rounds the top corners of the item at [backgroundIndex]; other items get the default background.
    private fun updateBackground(
        holder: DataBindingEpoxyModel.DataBindingHolder,
        backgroundIndex: Int,
        position: Int,
    ) {
        // Callers pass their own index constant: 0 for loading tiles, 1 for month headers.
        if (position == backgroundIndex) {
            holder.dataBinding.root.setBackgroundResource(R.drawable.round_curves_top)
        } else {
            holder.dataBinding.root.setDefaultBackgroundColor()
        }
    }

    /**
     * The id prefixes are joined to list positions to give each row a stable id. The loading
     * prefix is also put in front of the footer id for the spinner row.
     */
    companion object {
        private const val EMPTY_ID: String = "EMPTY"
        private const val ERROR_ID: String = "ERROR"
        private const val FOOTER_ID: String = "FOOTER_"
        private const val HEADER_ID: String = "HEADER_"
        private const val LOADING_ID: String = "LOADING_"
        /**
         * This is the number of placeholder tiles shown by buildDefaultLoadingView.
         */
        private const val LOADING_ITEMS_COUNT: Int = 3
        private const val LOADING_ROUND_BACKGROUND_INDEX: Int = 0
        /**
         * Month headers get rounded corners only at this list position.
         */
        private const val ROUND_BACKGROUND_INDEX: Int = 1
        private const val TOTAL_COUNT_BODY_ID: String = "TOTAL_COUNT_BODY"
        private const val TRAINING_BODY_ID: String = "TRAINING_BODY_"
    }
}
