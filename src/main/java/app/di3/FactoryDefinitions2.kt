package app.di3

import android.content.Context
import android.content.SharedPreferences
import app.tracking2.TrackingIdStore
import app.date.formatting.DateLabelFormatter
import app.data.widget.RemoteWidgetRepository
import app.workout.text.TrainingSummaryFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Koin definitions for shared factories and singletons; [id] selects the definition.
 */
class FactoryDefinitions2(@JvmField val id: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Any id other than 0, 1 and 3 falls through to DateLabelFormatter, so a new definition needs its
     * own branch before else.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (id) {
        0 -> TrainingSummaryFormatter(scope.get<Context>())
        1 -> RemoteWidgetRepository(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        // Only the SharedPreferences registered under the "TrackingPrefs" qualifier is resolved
        // here, not an unqualified binding.
        3 -> TrackingIdStore(
            scope.get<Context>(),
            scope.get<SharedPreferences>(StringQualifier("TrackingPrefs")),
            scope.get(),
        )
        else -> DateLabelFormatter(scope.get(), scope.get())
    }
}
