/*
 * Maps an id to one body that takes two untyped arguments: ids 0 and 1 build navigators from
 * injection parameters, id 7 styles a view, and the remaining ids resolve their dependencies from
 * a Koin scope. Because both arguments are Any?, each branch casts only the one it uses, and
 * passing the wrong kind throws ClassCastException.
 */
package app.di3

import android.app.Activity
import android.view.View
import app.account.AccountUseCase
import app.booking.BookingUseCase
import app.components.ComponentProvider
import app.explore.popular.ExplorePopularTrainingsViewModel
import app.logs.LogSettings
import calendar.permission.ActivityPermissionNavigator
import app.sessions.SessionUseCase
import app.settings.SettingsProvider
import history2.HistoryNavigator
import nl.syrirel.app.performance.history.HistoryFragment
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Feature-layer Koin definitions selected by [id]; [id] 7 instead styles a bottom sheet view.
 */
class FeatureDefinitions(@JvmField val id: Int) : (Any?, Any?) -> Any? {
    /**
     * The second argument is read only for ids 0 and 1; id 7 expects a View as the first argument.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (id) {
        0 -> {
            val params = second as ParametersHolder
            // If the caller passed no Activity parameter, the definition fails with
            // DefinitionParameterException naming the full class name instead of returning null.
            val activity: Activity = params.getOrNull(Activity::class)
                ?: throw DefinitionParameterException("No value found for type '${Activity::class.getFullName()}'")
            ActivityPermissionNavigator(activity)
        }
        1 -> {
            val params = second as ParametersHolder
            // A missing HistoryFragment parameter fails the same way, with its own full class name
            // in the message.
            val fragment: HistoryFragment = params.getOrNull(HistoryFragment::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '${HistoryFragment::class.getFullName()}'"
                )
            HistoryNavigator(fragment)
        }
        2 -> {
            val scope = first as Scope
            SessionUseCase(scope.get(), scope.get())
        }
        3 -> AccountUseCase((first as Scope).get())
        4 -> {
            val scope = first as Scope
            ExplorePopularTrainingsViewModel(scope.get(), scope.get(), scope.get(), scope.get())
        }
        5 -> {
            val scope = first as Scope
            BookingUseCase(scope.get(), scope.get(), scope.get())
        }
        // LogSettings receives the primarySettings() result computed at creation, not the provider
        // itself.
        6 -> LogSettings((first as Scope).get<SettingsProvider>().primarySettings())
        7 -> {
            val bottomSheet = first as View
            // The number is passed unchanged to setBackgroundResource, and the branch yields Unit
            // because it builds no object.
            bottomSheet.setBackgroundResource(2131099674)
            Unit
        }
        else -> (first as Scope).get<ComponentProvider>().provide()
    }
}
