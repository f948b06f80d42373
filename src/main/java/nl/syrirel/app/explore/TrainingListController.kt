package nl.syrirel.app.explore

import app.error.ErrorCause
import app.explore.models.GenericErrorItemBindingModel
import app.explore.models.HistoryItemLoadingBindingModel
import app.livedata.UiState
import app.ui5.getStatusIconRes
import app.ui5.getStatusTextRes
import nl.syrirel.R
import nl.syrirel.app.generic.view.recyclerview.controllers.StatefulTyped2EpoxyController

/**
 * A list of trainings over the screen's state: while loading, the rows built so far stay and
 * [numberOfLoadingItems] placeholders follow them; an error shows one message row whose button
 * runs [onRetryClicked]. The list builds its rows in [buildItemViews].
 */
abstract class TrainingListController<T>(
    private val onRetryClicked: () -> Unit,
    initialItems: T?,
) : StatefulTyped2EpoxyController<T>(initialItems) {

    abstract val errorViewId: String
    abstract val loadingIdSuffix: String
    abstract val numberOfLoadingItems: Int

    abstract fun buildItemViews(data: T?)

    override fun buildLoadingView() {
        buildItemViews(items)
        for (i in 0 until numberOfLoadingItems) {
            add(HistoryItemLoadingBindingModel().apply { id(loadingIdSuffix + i) })
        }
    }

    override fun buildErrorView(errorState: UiState.ErrorState) {
        val cause = errorState.cause as? ErrorCause ?: ErrorCause.Unknown
        add(GenericErrorItemBindingModel().apply {
            id(errorViewId)
            setIcon(cause.getStatusIconRes())
            setMessage(cause.getStatusTextRes())
            setButtonLabel(R.string.ui5_common_retry)
            setOnRetryClicked { invokeAction(this@TrainingListController) }
        })
    }

    companion object {
        /** The error row's retry: asks the list's owner to load again. */
        fun invokeAction(controller: TrainingListController<*>): Any? = controller.onRetryClicked()
    }
}
