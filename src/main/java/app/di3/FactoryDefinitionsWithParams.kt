/*
 * Serves six Koin factory definitions and one Compose text-size conversion from one class keyed by
 * kind. Most branches pull their collaborators from the scope in p1. The WidgetController branch
 * also requires a caller-supplied parameter in p2. For the widget branch, that parameter is
 * checked before any scope lookup, so a missing parameter is reported first.
 */
package app.di3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import kotlinx.datetime.Clock as Clock2
import org.koin.core.parameter.ParametersHolder as Parameters
import org.koin.core.scope.Scope as Scope2
import app.booking.ThemeStyles
import app.domain.observe.DateContractChecker
import app.domain.profile.FlowProvider
import app.domain.series.SeriesCacheHolder
import app.widget.LessonStateMapper
import app.widget.LessonTextFormatter
import app.widget.WidgetController
import app.widget.WidgetStateSink
import app.performance.ChartDefaults
import app.performance.DurationFormatter
import app.performance.StringProvider
import app.performance.StringsHolder
import app.performance.ViewStateFactory
import app.session.LoggedInCheck
import app.tracking.AccountDataSource
import app.tracking.RemoteSenderImpl
import feedback.source.FlagWriter
import fitness.performance.access.StreakRepositoryHolder
import fitness.performance.access.TimeInClubRepositoryHolder
import fitness.performance.access.TrainingRepositoryHolder
import fitness.performance.access.WeekStreakRepositoryHolder
import pelnetia.PelneTiaDeps
import training.source.TrainingRepository
import org.koin.core.error.DefinitionParameterException

// Kinds 0..5 are Koin factory definitions; any other kind converts a TextUnit to whole pixels.
class FactoryDefinitionsWithParams(private val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            // ThemeStyles needs nothing from the scope, and each call returns a new instance.
            0 -> ThemeStyles()
            1 -> {
                val scope = p1 as Scope2
                val flowProvider = scope.get<FlowProvider>()
                val dateContractChecker = scope.get<DateContractChecker>()
                val clock = scope.get<Clock2>()
                // The clock is resolved through Koin like the other two dependencies, so
                // PelneTiaDeps reads time from whichever kotlinx.datetime Clock the scope
                // provides.
                PelneTiaDeps(flowProvider, dateContractChecker, clock)
            }

            2 -> {
                val scope = p1 as Scope2
                val trainingRepository = scope.get<TrainingRepository>()
                SeriesCacheHolder(trainingRepository)
            }

            3 -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                // The sink must come from the caller's parameters, not the scope. getOrNull yields
                // null when no value of that type was passed, and the branch then throws
                // DefinitionParameterException. Its message is assembled by appendClassName from
                // the "No value found for type '" prefix, WidgetStateSink's class and a closing
                // quote.
                val widgetStateSink = params.getOrNull<WidgetStateSink>()
                    ?: throw DefinitionParameterException(
                        appendClassName(
                            WidgetStateSink::class.java,
                            StringBuilder("No value found for type '"),
                            '\''
                        )
                    )
                // The eight scope lookups run only after the sink is found, in this order, and the
                // first unresolvable type stops the rest.
                val lessonStateMapper = scope.get<LessonStateMapper>()
                val streakHolder = scope.get<StreakRepositoryHolder>()
                val timeInClubHolder = scope.get<TimeInClubRepositoryHolder>()
                val trainingHolder = scope.get<TrainingRepositoryHolder>()
                val flagWriter = scope.get<FlagWriter>()
                val loggedInCheck = scope.get<LoggedInCheck>()
                val lessonTextFormatter = scope.get<LessonTextFormatter>()
                val weekStreakHolder = scope.get<WeekStreakRepositoryHolder>()
                WidgetController(
                    widgetStateSink,
                    lessonStateMapper,
                    streakHolder,
                    timeInClubHolder,
                    trainingHolder,
                    flagWriter,
                    loggedInCheck,
                    lessonTextFormatter,
                    weekStreakHolder
                )
            }

            4 -> {
                val scope = p1 as Scope2
                val chartDefaults = scope.get<ChartDefaults>()
                val stringsHolder = scope.get<StringsHolder>()
                val durationFormatter = scope.get<DurationFormatter>()
                val stringProvider = scope.get<StringProvider>()
                // ViewStateFactory gets its four collaborators positionally, in the same order
                // they are resolved.
                ViewStateFactory(
                    chartDefaults,
                    stringsHolder,
                    durationFormatter,
                    stringProvider
                )
            }

            5 -> {
                val scope = p1 as Scope2
                val accountDataSource = scope.get<AccountDataSource>()
                RemoteSenderImpl(accountDataSource)
            }

            else -> {
                val density = p1 as Density
                val textUnit = p2 as TextUnit
                // Converting a TextUnit to pixels only works for sp values, because an em value
                // fails Compose's type check. For example, with fontScale 1 and density 3, 14.sp
                // becomes 42 px.
                with(density) { textUnit.roundToPx() }
            }
        }
    }
}
