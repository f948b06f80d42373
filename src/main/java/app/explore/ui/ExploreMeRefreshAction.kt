/*
 * Runs one of two actions chosen by kind. Kind 0 raises a refreshing flag, starts refreshContent
 * in the view model's scope and then calls loadItems. Other kinds work on a holder passed in as
 * state.
 */
package app.explore.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.ui.util.asyncOn
import nl.syrirel.app.explore.me.ExploreMeFragment

/**
 * Shared action: [kind] selects what is done with [owner] and [state].
 */
class ExploreMeRefreshAction(
    private val kind: Int,
    private val owner: Any?,
    private val state: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = owner as ExploreMeFragment
                @Suppress("UNCHECKED_CAST")
                val refreshingState = state as MutableState<Boolean>
                // The flag is set to true before either load starts, and nothing here sets it back
                // to false.
                refreshingState.value = true
                val exploreMeViewModel = fragment.viewModel
                exploreMeViewModel.viewModelScope.asyncOn(errorLogger = Logger::e) {
                    exploreMeViewModel.refreshContent()
                }
                exploreMeViewModel.loadItems(forceRefresh = false)
                return Unit
            }
            else -> {
                val holder = state as h5.h
                // owner is only checked for null. holder.d() runs only when owner is non-null,
                // while the return value is built either way.
                if (owner != null) {
                    holder.d()
                }
                return C6.a_2.c(holder.e)
            }
        }
    }
}
