/*
 * Builds Koin instances by kind number. Kinds 1, 2 and 4 map to AdapterHolder, BraviVelFilter and
 * SlotUiMapper. Kinds 0, 3 and any other value return a new anonymous TimetableRepository with no
 * members overridden.
 */
package app.di3

import kotlinx.datetime.Clock as Clock2
import app.slots.ui.SlotUiMapper
import app.client.TimetableRepository
import app.wiring.AdapterHolder
import app.filter.FilterCollectionsKt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.FlagSource
import filter.BraviVelFilter

/** Koin definition bodies, the one to run picked by [kind]. */
class ServiceDefinitionFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): Any = when (kind) {
        1 -> {
            val source = scope.get<FlagSource>()
            AdapterHolder(source)
        }
        // The filter collections come straight from the scope, and Koin throws if none is defined.
        2 -> BraviVelFilter(scope.get<FilterCollectionsKt>())
        4 -> {
            val clock2 = scope.get<Clock2>()
            SlotUiMapper(clock2 = clock2)
        }
        else -> object : TimetableRepository {}
    }
}
