package app.home.previous

import app.ui.util.setError

/** A failed load of the previous lessons shows the section's error state with its retry. */
internal fun HomePreviousViewModel.handleRetrieveError(error: Throwable) {
    loadingState.setError(error)
}
