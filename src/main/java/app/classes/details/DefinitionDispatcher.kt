/*
 * Serves as one two-argument function whose kind picks what it builds. Kinds 1 to 7 follow the
 * Koin definition shape: they receive a Scope and a ParametersHolder and return a new instance
 * whose dependencies come from the scope. Kind 8 builds a kotlinx.serialization serializer for a
 * class and its type arguments. The default branch maps a name and a category code to an
 * ActivityCategory.
 */
package app.classes.details

import app.activity.ActivityCategory
import app.analytics.DarkModeState
import option.OptionItem
import app.flag2.FlagRepository
import app.flag2.FlagSource
import kotlin.reflect.KClass
import authorization.OAuthConfig
import kotlin.reflect.KType
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.observe.CurrentContractObserver
import app.domain.observe.FlagUpdater
import app.domain.observe.UserVenueIdSource
import org.koin.core.error.DefinitionParameterException
import app.performance.OverviewStateHolder
import app.performance.PerformanceViewModel
import app.performance.StringProvider
import app.performance.ViewStateDefaults
import app.performance.ViewStateFactory
import performance.ui.PerformanceArgs
import app.domain.profile.BoolSource
import app.ordering.ScheduleEntryHolder
import app.ordering.TimestampDescendingComparator
import app.awards2.Award
import app.performance2.LessonRepository
import app.ordering.ScheduleSlotHolder
import app.source.holder.ProgramSourceHolder
import app.tracking.AnalyticsTracker
import user.OptionMapper
import app.venue2.RefreshUserVenueDetails
import app.venue2.VenueRefreshHolder
import app.performance2.WeeklyTimeMapperHolder
import app.performance2.WeeklyTimeSource

class DefinitionDispatcher(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val p1 = p1 as Int
                val p2 = p2 as OptionItem.Selectable<*>
                Unit
            }
            1 -> {
                // Dependencies come from scope.get, which fails when the scope has no definition
                // for the requested type. Each required type must therefore be registered before
                // this branch runs.
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                DarkModeState(
                    preferences = scope.get<AnalyticsTracker>(),
                )
            }
            2 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                FlagRepository(
                    source = scope.get<FlagSource>(),
                )
            }
            3 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                WeeklyTimeMapperHolder(
                    weeklyTimeSource = scope.get<WeeklyTimeSource>(),
                )
            }
            4 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                RefreshUserVenueDetails(
                    holder = scope.get<VenueRefreshHolder>(),
                    venueApi = scope.get<UserVenueIdSource>(),
                )
            }
            5 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Twelve dependencies come from the scope; only eventHandler comes from the
                // caller's parameters. If no PerformanceArgs was passed, the exception names the
                // fully qualified class, as in: No value found for type
                // 'performance.ui.PerformanceArgs'.
                PerformanceViewModel(
                    repository = scope.get<LessonRepository>(),
                    dataSource = scope.get<ScheduleSlotHolder>(),
                    calendarSource = scope.get<ScheduleEntryHolder>(),
                    mapper = scope.get<TimestampDescendingComparator<Award>>(),
                    resourceProvider = scope.get<ProgramSourceHolder>(),
                    analytics = scope.get<BoolSource>(),
                    preferences = scope.get<CurrentContractObserver>(),
                    stateFactory = scope.get<ViewStateFactory>(),
                    dataMapper = scope.get<ViewStateDefaults>(),
                    strings = scope.get<StringProvider>(),
                    stateHolder = scope.get<OverviewStateHolder>(),
                    userSettings = scope.get<FlagUpdater>(),
                    eventHandler = params.getOrNull(PerformanceArgs::class) ?: throw DefinitionParameterException(
                        "No value found for type '" + PerformanceArgs::class.java.name + '\'',
                    ),
                )
            }
            6 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Neither scope nor params is used here. Each call returns a fresh OAuthConfig,
                // and kind 7 does the same for OptionMapper.
                OAuthConfig()
            }
            7 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                OptionMapper()
            }
            8 -> {
                // The final false argument below requests the non-nullable form of the type.
                val clazz = p1 as KClass<*>
                val types = p2 as List<KType>
                // The serializer of a parametrized class, built from the serializers of its type
                // arguments; a type argument without a serializer throws.
                val module = EmptySerializersModule()
                module.serializer(clazz, types.map { module.serializer(it) }, false)
            }
            else -> {
                // p1 becomes the name of whichever variant is chosen, and p2 selects the variant.
                // The match is exact and case-sensitive, so ("Yoga", "cardio") or any unknown code
                // yields ActivityCategory.Other named "Yoga".
                val p1 = p1 as String
                val p2 = p2 as String
                when (p2) {
                    "BodyAndMind" -> ActivityCategory.BodyAndMind(name = p1)
                    "Strength" -> ActivityCategory.Strength(name = p1)
                    "Cardio" -> ActivityCategory.Cardio(name = p1)
                    "Shape" -> ActivityCategory.Shape(name = p1)
                    else -> ActivityCategory.Other(name = p1)
                }
            }
        }
    }
}
