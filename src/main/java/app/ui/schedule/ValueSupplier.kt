/*
 * Runs one of five no-argument bodies against a target captured at construction, picked by kind,
 * so one class serves several lazy suppliers. Branches open shared preferences by fixed names,
 * build the ElroRen overview state, or start an overview load. The state-producing branches write
 * or start work on the target's mutable state, then return it through asReadOnly.
 */
package app.ui.schedule

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.util.launchCatching
import app.flow.asReadOnly
import app.monitoring.Monitor
import app.overview.OverviewViewModel
import app.prefs.PreferencesFactory
import elroren.BodySide
import elroren.ElroRenOverviewUIModel
import app.elroren.overview.ElroRenOverviewStateHolder

/**
 * Shared no-argument lambda; [kind] selects which body runs against [target].
 */
class ValueSupplier(val target: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val selector = target as SelectorState
                return selector.items().firstOrNull { it.enabled }
            }
            1 -> {
                val factory = target as PreferencesFactory
                // The preferences name is a fixed literal, so every call asks the factory for the
                // same store.
                return factory.create("PrefsNameOAuthToken")
            }
            2 -> {
                val holder = target as ElroRenOverviewStateHolder
                val mapper = holder.mapper
                val args = holder.args
                val details = args.details
                // Only FRONT and BACK pick an image; any other side, or missing details, gives a
                // null URL.
                val imageUrl = when (args.side) {
                    BodySide.FRONT -> details?.muscleGroup?.frontImageUrl
                    BodySide.BACK -> details?.muscleGroup?.backImageUrl
                    else -> null
                }
                val names = details?.muscleGroup?.names ?: emptyList()
                // Names join with the default ", " separator, so ["Chest", "Triceps"] becomes
                // "Chest, Triceps"; an empty or missing list falls back to the mapper's empty
                // title.
                val title = if (names.isEmpty()) mapper.strings.emptyTitle() else names.joinToString()
                val uiState = holder.uiState
                // The state is filled before the read-only view is returned, so collectors see
                // this model first.
                uiState.value = ElroRenOverviewUIModel(title, imageUrl)
                return asReadOnly(uiState)
            }
            3 -> {
                val context = target as Context
                // MODE_PRIVATE limits the file to this app's user ID.
                return context.getSharedPreferences("FFF_ACCESS_TOKEN_STORAGE", Context.MODE_PRIVATE)
            }
            else -> {
                val viewModel = target as OverviewViewModel
                // The load is only launched in viewModelScope with Monitor::e as the error
                // handler; the read-only state returns at once, before load finishes.
                launchCatching(viewModel.viewModelScope, Monitor::e) { viewModel.load() }
                return asReadOnly(viewModel.uiState)
            }
        }
    }
}
