package app.ui.schedule

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

@Stable
class SearchQueryState(initialQuery: String) {
    /**
     * This is snapshot state, so writes recompose readers. FactoryDispatcher kind 0 saves this
     * value.
     */
    val query: MutableState<String> = mutableStateOf(initialQuery)
}

/** Empties the search field; the schedule then shows every class again. */
fun SearchQueryState.clear() {
    query.value = ""
}
