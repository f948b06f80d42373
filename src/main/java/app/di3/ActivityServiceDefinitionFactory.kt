package app.di3

import android.app.Activity
import android.content.Context
import app.date.formatting.DateLabelFormatter
import app.feedback.ui2.LanvoVikNavigator
import app.filter.FilterCollectionsKt
import app.filter2.FilterUtils
import alternatives.LessonUiMapper
import app.home.popular.SelectionFactory
import app.resources.RawResourceLoader
import app.timetable.TimetableApi
import app.timetable.TimetableService
import app.config.ConfigRepository
import filtering.FilterCollectionsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition bodies, the one to run picked by [kind]. */
class ActivityServiceDefinitionFactory(val kind: Int) :
    Function2<Scope, ParametersHolder, Any> {

    /**
     * Kinds 0 to 4 are matched exactly; every other value builds TimetableApi from the scope's
     * TimetableService.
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
        2 -> FilterCollectionsHolder(scope.get<FilterCollectionsKt>())
        3 -> {
            val context = scope.get<Context>()
            // Context and ConfigRepository are both resolved from the scope; either missing aborts
            // the build.
            val configRepository = scope.get<ConfigRepository>()
            RawResourceLoader(
                context = context,
                configRepository = configRepository,
            )
        }
        4 -> {
            // The DateLabelFormatter is what LessonUiMapper receives as clock4.
            val dateLabelFormatter = scope.get<DateLabelFormatter>()
            val selectionFactory = scope.get<SelectionFactory>()
            LessonUiMapper(
                clock4 = dateLabelFormatter,
                selectionFactory = selectionFactory,
            )
        }
        else -> {
            val service = scope.get<TimetableService>()
            TimetableApi(service = service)
        }
    }
}
