package app.ui.schedule

import androidx.compose.runtime.mutableStateOf

/** The search field's text, restored from its saved query. */
class SearchState(initialQuery: String) {
    val query = mutableStateOf(initialQuery)
}
