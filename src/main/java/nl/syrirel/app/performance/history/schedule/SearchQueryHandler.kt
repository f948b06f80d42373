/*
 * Runs searchQueryCoroutine for the query, including null, inside the view model's scope through
 * asyncOn, so invoke itself never suspends.
 */
package nl.syrirel.app.performance.history.schedule

import androidx.lifecycle.viewModelScope
import app.schedule3.ScheduleViewModel
import app.schedule3.searchQueryCoroutine
import app.ui.util.asyncOn

class SearchQueryHandler(private val viewModel: ScheduleViewModel) : (String?) -> Unit {

    override fun invoke(query: String?) {
        asyncOn(viewModel.viewModelScope, null) { viewModel.searchQueryCoroutine(query) }
    }
}
