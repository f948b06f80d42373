package app.classes.details

import app.activity.ActivityCategory
import app.analytics.DarkModeState
import childage.ChildAge
import app.flag2.FlagRepository
import flag.FlagSource
import kotlin.reflect.KClass
import oauth.OAuthConfig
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
import schedule.ScheduleOrdering
import app.ordering.ScheduleSlotHolder
import app.source.holder.ProgramSourceHolder
import app.tracking.AnalyticsTracker
import user.OptionMapper
import app.venue2.RefreshUserVenueDetails
import app.venue2.VenueRefreshHolder
import app.performance2.WeeklyTimeMapperHolder
import app.performance2.WeeklyTimeSource

/**
 * Builds the object chosen by kind from two untyped arguments; each branch casts them itself, so a
 * wrong argument type throws ClassCastException.
 */
class DefinitionDispatcher(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kind 0 only casts its arguments and returns Unit.
            0 -> {
                val p1 = p1 as Int
                val p2 = p2 as ChildAge.Entry
            }
            1 -> {
                val scope = p1 as Vm.c_2
                val params = p2 as Sm.a_2
                // Every dependency result is cast to the expected type, so a mismatch throws
                // ClassCastException here rather than later.
                DarkModeState(
                    tracker = scope.a(null, AnalyticsTracker::class, null) as AnalyticsTracker,
                )
            }
            2 -> {
                val scope = p1 as Vm.c_2
                val params = p2 as Sm.a_2
                FlagRepository(
                    flagSource = scope.a(null, FlagSource::class, null) as FlagSource,
                )
            }
            3 -> {
                val scope = p1 as Vm.c_2
                val params = p2 as Sm.a_2
                WeeklyTimeMapperHolder(
                    weeklyTimeSource = scope.a(null, WeeklyTimeSource::class, null) as WeeklyTimeSource,
                )
            }
            4 -> {
                val scope = p1 as Vm.c_2
                val params = p2 as Sm.a_2
                RefreshUserVenueDetails(
                    venueRefreshHolder = scope.a(null, VenueRefreshHolder::class, null) as VenueRefreshHolder,
                    userVenueIdSource = scope.a(null, UserVenueIdSource::class, null) as UserVenueIdSource,
                )
            }
            5 -> {
                val scope = p1 as Vm.c_2
                val params = p2 as Sm.a_2
                // All dependencies come from scope except args, which must be among params;
                // without it a DefinitionParameterException is thrown whose message starts "No
                // value found for type".
                PerformanceViewModel(
                    classRepository = scope.a(null, WeeklyTimeMapperHolder::class, null) as WeeklyTimeMapperHolder,
                    scheduleSlotHolder = scope.a(null, ScheduleSlotHolder::class, null) as ScheduleSlotHolder,
                    scheduleEntryHolder = scope.a(null, ScheduleEntryHolder::class, null) as ScheduleEntryHolder,
                    weekItemComparator = scope.a(null, ScheduleOrdering::class, null) as ScheduleOrdering,
                    source = scope.a(null, ProgramSourceHolder::class, null) as ProgramSourceHolder,
                    boolSource = scope.a(null, BoolSource::class, null) as BoolSource,
                    currentContractObserver = scope.a(null, CurrentContractObserver::class, null) as CurrentContractObserver,
                    viewStateFactory = scope.a(null, ViewStateFactory::class, null) as ViewStateFactory,
                    viewStateDefaults = scope.a(null, ViewStateDefaults::class, null) as ViewStateDefaults,
                    stringProvider = scope.a(null, StringProvider::class, null) as StringProvider,
                    overviewStateHolder = scope.a(null, OverviewStateHolder::class, null) as OverviewStateHolder,
                    flagUpdater = scope.a(null, FlagUpdater::class, null) as FlagUpdater,
                    args = (params.b(PerformanceArgs::class) ?: throw DefinitionParameterException(
                        Xm.A0_2.a(PerformanceArgs::class.java, StringBuilder("No value found for type '"), '\''),
                    )) as PerformanceArgs,
                )
            }
            6 -> {
                val scope = p1 as Vm.c_2
                val params = p2 as Sm.a_2
                OAuthConfig()
            }
            7 -> {
                val scope = p1 as Vm.c_2
                val params = p2 as Sm.a_2
                OptionMapper()
            }
            8 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                // The !! throws NullPointerException when the inner call returns null.
                app.analytics3.H_2.b(
                    clazz,
                    app.analytics3.H_2.f(t8.c_2.a, types, true)!!,
                    d9.e_2(types, 1),
                )
            }
            else -> {
                // p1 is the tag, p2 the category name.
                val p1 = p1 as String
                val p2 = p2 as String
                // Names are matched exactly and case-sensitively; any unlisted name maps to Other
                // with the same tag.
                when (p2) {
                    "BodyAndMind" -> ActivityCategory.BodyAndMind(tag = p1)
                    "Strength" -> ActivityCategory.Strength(tag = p1)
                    "Cardio" -> ActivityCategory.Cardio(tag = p1)
                    "Shape" -> ActivityCategory.Shape(tag = p1)
                    else -> ActivityCategory.Other(tag = p1)
                }
            }
        }
    }
}
