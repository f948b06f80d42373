package app.di3

import android.app.Activity
import android.content.Context
import app.feedback.ui2.LanvoVikNavigator
import app.filter2.FilterUtils
import app.resources.RawResourceLoader
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition bodies, the one to run picked by [kind]. */
class ActivityServiceDefinitionFactory(val kind: Int) :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * Kinds 0 and 1 are matched exactly; every other value builds the RawResourceLoader.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): Any = when (kind) {
        0 -> {
            // Needs the Activity as a definition parameter; without one it throws
            // DefinitionParameterException instead of passing null on.
            val activity = parametersHolder.getOrNull<Activity>(Activity::class)
                ?: throw org.koin.core.error.DefinitionParameterException(
                    appendClassName(Activity::class.java, StringBuilder("No value found for type '"), '\''),
                )
            LanvoVikNavigator(activity)
        }
        1 -> FilterUtils()
        // Context and Json are both resolved from the scope; either missing aborts the build.
        else -> RawResourceLoader(scope.get<Context>(), scope.get<Json>())
    }
}
