/*
 * Implements one two-argument function object whose behaviour is picked by the kind integer given
 * at construction, so a single class serves as several callbacks. Kind 0 is the no-op position
 * callback, kind 1 copies a SeriesPhase, kinds 2 to 7 build objects from a Koin Scope, and any
 * other kind converts pixels to Dp. Arguments are cast to the types each kind expects, so a
 * mismatched call throws ClassCastException.
 */
package app.dropdown

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import app.api.ApiClient
import app.date.formatting.DateLabelFormatter
import app.domain.observe.BannerRepositoryHolder
import app.holder.ValueHolder
import app.holder.WorkoutRepository
import app.intent.extras.AuthWebDependencies
import app.intent.extras.AuthWebResourceManager
import app.performance.goal.GoalModule
import app.performance.goal.GoalStateFactory
import app.performance.goal.GoalStrings
import app.series.SeriesPhase
import app.store3.ListerDelegate
import app.store3.Store
import kotlinx.datetime.Clock as Clock2
import app.widget.LessonStateMapper
import app.widget.LessonTextFormatter
import nl.syrirel.app.webview.model.WebViewArg
import nl.syrirel.app.webview.view.WebViewPresenter
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

// Shared two-argument lambda; [kind] selects which definition it runs.
class ModuleFactoryDispatcher(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Both casts check the argument types; nothing else happens and the result is Unit.
            0 -> {
                val it = p1 as IntRect
                val it1 = p2 as IntRect
                Unit
            }
            1 -> {
                val phase = p1 as SeriesPhase
                @Suppress("UNCHECKED_CAST")
                val workouts = p2 as List<Nothing>
                phase.copy(workouts = workouts)
            }
            2 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val dependencies = scope.get<AuthWebDependencies>()
                val resourceManager = scope.get<AuthWebResourceManager>()
                // WebViewArg must be supplied as a parameter; when it is absent, a
                // DefinitionParameterException reports its full class name.
                val arg = params.getOrNull<WebViewArg>(WebViewArg::class)
                    ?: throw DefinitionParameterException("No value found for type '${WebViewArg::class.getFullName()}'")
                WebViewPresenter(resourceManager, dependencies, arg)
            }
            3 -> {
                val scope = p1 as Scope
                // Kinds 3 to 7 ignore the ParametersHolder; their inputs come only from scope
                // lookups, and each call builds a new object.
                val it = p2 as ParametersHolder
                val repository = scope.get<WorkoutRepository>()
                // Each call creates a fresh ValueHolder carrying the resolved repository.
                val holder = ValueHolder()
                holder.value = repository
                holder
            }
            4 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                val apiClient = scope.get<ApiClient>()
                BannerRepositoryHolder(apiClient)
            }
            5 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                val textFormatter = scope.get<LessonTextFormatter>()
                val dateFormatter = scope.get<DateLabelFormatter>()
                LessonStateMapper(textFormatter, dateFormatter)
            }
            6 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                val goalModule = scope.get<GoalModule>()
                val goalStrings = scope.get<GoalStrings>()
                val clock = scope.get<Clock2>()
                GoalStateFactory(goalModule, goalStrings, clock)
            }
            7 -> {
                val scope = p1 as Scope
                val it = p2 as ParametersHolder
                val store = scope.get<Store>()
                ListerDelegate(store)
            }
            else -> {
                // Any kind not listed above ends up here. toDp divides pixels by density, so 96f
                // at density 2 gives 48.dp, returned as Any?.
                val density = p1 as Density
                val px = p2 as Float
                with(density) { px.toDp() }
            }
        }
    }
}
