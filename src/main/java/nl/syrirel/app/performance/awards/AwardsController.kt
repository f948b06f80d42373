/*
 * Turns a list of award UI items into Epoxy rows for the loading, error and normal states, wiring
 * the three constructor callbacks to award, retry and login clicks. Each item is dispatched by its
 * type to a header or body builder, and its position in the list becomes part of its model id. The
 * loading state rebuilds the current items and then appends a spinner unless a guest-mode item is
 * present, while the error state adds a single retry row. Bind listeners set backgrounds on every
 * bind: award rows turn white, guest, loading and error rows get the selected drawable, and a
 * headline gets it only at position one.
 */
package nl.syrirel.app.performance.awards

import app.callbacks.NullaryFunction
import android.view.View
import androidx.core.content.ContextCompat
import app.invoice.ui2.AwardUIModel
import app.invoice.ui2.GuestModeState
import app.invoice.ui2.HeadlineState
import app.invoice.ui2.UiItem
import com.airbnb.epoxy.DataBindingEpoxyModel
import app.explore.models.AwardCategoryTitleItemBindingModel
import app.explore.models.AwardItemBindingModel
import app.explore.models.GenericErrorItemBindingModel
import app.explore.models.GuestModeItemBindingModel
import app.explore.models.LoadingAwardsBindingModel
import app.explore.models.PerformanceTotalCountItemModel
import app.ui5.getStatusIconRes
import app.ui5.getStatusTextRes
import app.error.ErrorCause
import nl.syrirel.app.R
import nl.syrirel.app.generic.view.recyclerview.controllers.StatefulTyped2EpoxyController
import app.livedata.UiState

class AwardsController(
    private val onAwardClicked: (AwardUIModel) -> Unit,
    private val onRetryClicked: () -> Unit,
    private val onLoginClicked: () -> Unit
) :
    StatefulTyped2EpoxyController<List<UiItem>>(emptyList()) {

    companion object {
        private const val ERROR_ID = "ERROR"
        private const val LOADING_ID = "LOADING"
        private const val BODY_ID = "BODY_"
        private const val HEADER_ID = "HEADER_"
        /**
         * Compared with a headline's list position, so only a headline that is the second item
         * gets the selected drawable; headlines anywhere else are painted white.
         */
        private const val SELECTED_BACKGROUND_INDEX = 1
    }

    private fun buildHeader(item: UiItem.HeadlineItem, index: Int) {
        when (item) {
            is HeadlineState.Headline -> buildHeadlineView(item, index)
            is HeadlineState.TotalCount -> buildTotalCountView(item, index)
        }
    }

    private fun buildBody(item: UiItem.GuestModeItem, index: Int) {
        // Ids follow list position, not content: an item at index 3 becomes BODY_3, so reordering
        // the list changes which id a row has.
        val bodyId = "$BODY_ID$index"
        when (item) {
            is GuestModeState.Row -> buildRowView(item, bodyId)
            is GuestModeState.GuestMode -> buildGuestModelView(item, bodyId)
        }
    }

    private fun buildHeadlineView(
        headline: HeadlineState.Headline,
        index: Int
    ) {
        add(AwardCategoryTitleItemBindingModel().apply {
            id("$HEADER_ID$index")
            setTitle(headline.title)
            // Runs on every bind, so the headline's background is recomputed from its index
            // whenever its view is bound again.
            setBindListener { _, holder, _ ->
                updateBodyViewBackground(holder, index)
            }
        })
    }

    private fun buildTotalCountView(totalCount: HeadlineState.TotalCount, index: Int) {
        add(PerformanceTotalCountItemModel().apply {
            id("$HEADER_ID$index")
            this.totalCount = totalCount.totalCount
            labelResource = R.string.everything_awards
        })
    }

    private fun buildRowView(
        row: GuestModeState.Row,
        bodyId: String
    ) {
        add(AwardItemBindingModel().apply {
            id(bodyId)
            setImage1(row.awardUIModel1.image)
            setTitle1(row.awardUIModel1.title)
            setAward1onClick(NullaryFunction { onAwardClicked(row.awardUIModel1) })
            // Slots two and three are optional; a null model hides that slot through the gone
            // setter, while slot one is always filled.
            row.awardUIModel2?.let { itemData ->
                setImage2(itemData.image)
                setTitle2(itemData.title)
                setAward2onClick(NullaryFunction { onAwardClicked(itemData) })
            } ?: run {
                setAward2visibilityGone()
            }
            row.awardUIModel3?.let { itemData ->
                setImage3(itemData.image)
                setTitle3(itemData.title)
                setAward3onClick(NullaryFunction { onAwardClicked(itemData) })
            } ?: run {
                setAward3visibilityGone()
            }
            // Runs on every bind, so award rows end up white whatever background their view had
            // before.
            setOnBoundListener { _, holder, _ ->
                setDefaultBackgroundColor(view = holder?.dataBinding?.root)
            }
        })
    }

    private fun buildGuestModelView(
        state: GuestModeState.GuestMode,
        bodyId: String
    ) {
        add(GuestModeItemBindingModel().apply {
            id(bodyId)
            setMessageBody(state.messageBody)
            setButtonLabel(state.buttonLabel)
            setOnLoginClicked { this@AwardsController.onLoginClicked() }
            setBoundListener { _, holder, _ ->
                holder?.dataBinding?.root?.setBackgroundResource(R.drawable.selected_item_background)
            }
        })
    }

    override fun buildLoadingView() {
        // Current items are added before the spinner, so content already built stays in place
        // while loading.
        this.items.buildViews()
        val isGuestModeEnabled = this.items?.any { it is GuestModeState.GuestMode } ?: false

        // No loading indicator while the guest-mode message is shown.
        if (isGuestModeEnabled) return
        add(LoadingAwardsBindingModel().apply {
            setLoading()
            setBoundListener { _, holder, _ ->
                holder?.dataBinding?.root?.setBackgroundResource(R.drawable.selected_item_background)
            }
        })
    }

    override fun buildErrorView(errorState: UiState.ErrorState) {
        // For a cause that is not an ErrorCause, this override adds no row at all.
        val error = errorState.cause as? ErrorCause ?: return

        add(GenericErrorItemBindingModel().apply {
            id(ERROR_ID)
            setIcon(error.getStatusIconRes())
            setMessage(error.getStatusTextRes())
            setButtonLabel(R.string.retry)

            setOnRetryClicked { this@AwardsController.onRetryClicked() }
            setBoundListener { _, holder, _ ->
                holder?.dataBinding?.root?.setBackgroundResource(R.drawable.selected_item_background)
            }
        })
    }

    override fun buildNormalView(list: List<UiItem>?) {
        list.buildViews()
    }

    private fun List<UiItem>?.buildViews() {
        // A null list builds nothing; the index passed on counts every item, so [headline, row,
        // headline] yields HEADER_0, BODY_1, HEADER_2.
        this.orEmpty().forEachIndexed { index, data ->
            when (data) {
                is UiItem.HeadlineItem -> buildHeader(data, index)
                is UiItem.GuestModeItem -> buildBody(data, index)
            }
        }
    }

    private fun setDefaultBackgroundColor(view: View?) {
        // Does nothing when the view or its context is null; the colour is resolved from the
        // view's own context.
        view?.context?.let {
            view.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
        }
    }

    private fun updateBodyViewBackground(holder: DataBindingEpoxyModel.DataBindingHolder?, index: Int) {
        when (index) {
            SELECTED_BACKGROUND_INDEX -> {
                holder?.dataBinding?.root?.setBackgroundResource(R.drawable.selected_item_background)
            }

            else -> {
                setDefaultBackgroundColor(view = holder?.dataBinding?.root)
            }
        }
    }
}
