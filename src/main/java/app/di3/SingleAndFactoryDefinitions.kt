/*
 * Builds the objects for five Koin definitions through one Function2 selected by kind. Four
 * branches each wrap a single dependency taken from the scope in p1, such as a Context, a Json
 * instance or a repository. The else branch assembles PushPermissionsViewModel from three scope
 * lookups.
 */
package app.di3

import android.content.Context
import org.koin.core.parameter.ParametersHolder as Parameters
import org.koin.core.scope.Scope as Scope2
import push.PushPermissionsViewModel
import app.venue.selection.StabilityMarker
import app.widget4.WidgetUpdateScheduler
import app.data.parsing.SerializedDataParser
import kotlinx.serialization.json.Json
import app.source.holder.ProgramSourceHolder
import daltadex.AccountRepository
import daltadex.WorkoutRepositoryBox
import fitness.performance.access.PerformanceRepository
import fitness.performance.access.WeekStreakRepositoryHolder
import push.domain.PushTokenHolder

class SingleAndFactoryDefinitions(private val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            0 -> {
                val scope = p1 as Scope2
                // The scheduler needs an Android Context registered in the scope, and the lookup
                // throws if none is available.
                WidgetUpdateScheduler(scope.get<Context>())
            }

            1 -> {
                val scope = p1 as Scope2
                // The parser is handed the scope's shared Json configuration, so its decoding
                // behaves however that Json instance is set up.
                SerializedDataParser(scope.get<Json>())
            }

            2 -> {
                val scope = p1 as Scope2
                ProgramSourceHolder(scope.get<AccountRepository>())
            }

            3 -> {
                val scope = p1 as Scope2
                WeekStreakRepositoryHolder(scope.get<PerformanceRepository>())
            }

            else -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                // Only this branch casts p2, so it alone needs a ParametersHolder as its second
                // argument. Its three lookups resolve in argument order.
                PushPermissionsViewModel(
                    scope.get<PushTokenHolder>(),
                    scope.get<WorkoutRepositoryBox>(),
                    scope.get<StabilityMarker>()
                )
            }
        }
    }
}
