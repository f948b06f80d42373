/*
 * Acts as a two-argument callback whose branch is chosen by kind. Kind 0 treats the first argument
 * as a Dp and stores it as the metric start padding of a transition state. Every other kind reads
 * dependencies from a Koin scope passed as the first argument and assembles a user data manager.
 * The second argument is never read.
 */
package app.page

import androidx.compose.ui.unit.Dp
import app.auth.AuthPreferences
import app.cache2.CacheControllerRegistry
import app.session.SessionPreferences
import app.settings.SettingsPreferences
import app.user.UserDataSource
import local.user.CleanerProvider
import local.user.MainUserDataManager
import org.koin.core.scope.Scope

/**
 * Kind 0 writes the metric start padding into the transition state;
 * any other kind builds a [MainUserDataManager] from the scope's definitions.
 */
class ResizeStateUpdater(
    val target: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // A first argument that is not a Dp throws ClassCastException here.
                val p1f = (p1 as Dp)
                (target as androidx.compose.runtime.MutableState<performance.cell.PerformanceCellsTransitionUIModel>).also { state ->
                    val newMetric = state.value.metricConfiguration.copy(startPadding = p1f)
                    state.value = state.value.copy(metricConfiguration = newMetric)
                }
                return Unit
            }
            else -> {
                val scope = p1 as Scope
                return MainUserDataManager(
                    userDataSource = scope.get<UserDataSource>(),
                    coroutineLauncher = scope.get<CacheControllerRegistry>(),
                    cleaner = buildList {
                        // The cleaner list keeps this order: settings, auth and session
                        // preferences first, then whatever the CleanerProvider returns, which may
                        // be empty.
                        add(scope.get<SettingsPreferences>())
                        add(scope.get<AuthPreferences>())
                        add(scope.get<SessionPreferences>())
                        addAll(scope.get<CleanerProvider>().getCleaners())
                    },
                )
            }
        }
    }
}
