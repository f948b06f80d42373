package app.di3

import android.content.Context
import app.entry.EntryFlowTracker
import app.flag3.PrefsCounterFlagDataStore
import app.lessons.LessonFilterUseCases
import app.membership.repository.CommonRefresher
import app.pin.PinStateHolder
import app.reminders.Reminder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions for service-facing collaborators; [id] selects the definition.
 */
class ServiceDefinitions4(@JvmField val id: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Any id other than 0 to 4 yields CommonRefresher. No branch reads params, so these
     * definitions take no injection parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (id) {
        0 -> EntryFlowTracker(scope.get())
        1 -> Reminder(scope.get(), scope.get())
        2 -> LessonFilterUseCases(scope.get(), scope.get(), scope.get())
        3 -> PrefsCounterFlagDataStore(scope.get<Context>(), scope.get())
        4 -> PinStateHolder(scope.get(), scope.get())
        else -> CommonRefresher(scope.get())
    }
}
