package app.di3

import app.calendar.CalendarEventStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body; [index] 3 builds the CalendarEventStore from the scope's content
 * resolver, session controller and event mapper, in that order.
 */
class DataDefinitions2(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        CalendarEventStore(scope.get(), scope.get(), scope.get())
}
