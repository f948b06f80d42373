/*
 * Offers a selection release action, a category item lookup on the main category controller, and
 * state providers for invoice details and the schedule. Both providers start a fetch and return a
 * read-only view of the view model's state right away.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.coroutines.launchJob
import app.ui.util.launchCatching as launchWithErrorHandler
import app.flow.asReadOnly
import app.invoice.viewmodel.InvoiceDetailsFetchJob
import app.invoice.viewmodel.InvoiceDetailsViewModel
import app.schedule.ScheduleFetchJob
import app.schedule3.ScheduleViewModel
import nl.syrirel.app.explore.maincategories.MainCategoryOverviewController

class SelectionReleaseAction(val selectionState: SelectionState?) : () -> Unit {
    override fun invoke() {
        selectionState?.release()
    }
}

class InvoiceDetailsStateProvider(val viewModel: InvoiceDetailsViewModel) : () -> Any? {
    override fun invoke(): Any? {
        // A new fetch is launched on every invocation, with errors routed to handleError.
        launchWithErrorHandler(viewModel.viewModelScope, viewModel::handleError, InvoiceDetailsFetchJob(viewModel, null))
        return asReadOnly(viewModel.mutableState)
    }
}

class CategoryItemsProvider(
    val controller: MainCategoryOverviewController
) : () -> Any? {
    override fun invoke(): Any? {
        return MainCategoryOverviewController.categoryItems(controller)
    }
}

class ScheduleStateProvider(
    val viewModel: ScheduleViewModel
) : () -> Any? {
    override fun invoke(): Any? {
        // Unlike the invoice provider, the schedule provider goes through launchJob and passes in
        // the view model's current loadJob. How an already running load is treated is left to
        // launchJob.
        launchJob(viewModel, viewModel.loadJob, viewModel::handleScheduleError, ScheduleFetchJob(viewModel, null))
        return asReadOnly(viewModel.mutableState)
    }
}
