package app.di3

import app.calendar.CalendarEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body; [index] 2 builds the calendar event mapper. */
class CalendarEventsLambda(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = CalendarEvents()
}
