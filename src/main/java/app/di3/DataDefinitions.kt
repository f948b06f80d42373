/*
 * Supplies Koin definition bodies. Each instance is fixed to one variant and builds one type from
 * dependencies resolved through the given Scope; the ParametersHolder is never read. Variants 0 to
 * 4 each map to their own type, and any other value falls through to a DeviceInfo built with no
 * dependencies.
 */
package app.di3

import android.content.ContentResolver
import android.content.Context
import app.calendar.CalendarEventStore
import app.calendar.CalendarEvents
import app.categories.CategoryDependencies
import app.date.formatting.DateLabelFormatter
import friendship.DeviceInfo
import friendship.api.FriendshipFlags
import friendship.api.FriendshipLoader
import filter.BraviVelFilter
import filter.WorkoutFilter
import nl.syrirel.app.explore.series.ExploreSeriesSubtitleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import explore.series.presentation.LabelResolver
import explore.series.presentation.SeriesMapper
import explore.series.data.SeriesLocalStore
import explore.series.data.SeriesRemoteApi
import app.session4.DelegatingSessionController
import app.session4.SessionControl

class DataDefinitions(val variant: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(s: Scope, p: ParametersHolder): Any? = when (variant) {
        0 -> {
            ExploreSeriesSubtitleProvider(
                s.get<Context>(),
                s.get<DateLabelFormatter>()
            )
        }
        1 -> {
            DelegatingSessionController(
                s.get<FriendshipFlags>(),
                s.get<SessionControl>(),
                s.get<FriendshipLoader>()
            )
        }
        2 -> {
            CategoryDependencies(
                s.get<SeriesRemoteApi>(),
                s.get<SeriesLocalStore>(),
                s.get<WorkoutFilter>(),
                s.get<BraviVelFilter>()
            )
        }
        // Resolves a DelegatingSessionController from the scope, which is the type variant 1
        // builds. Resolution fails unless a definition for that type can be reached from this
        // scope.
        3 -> {
            CalendarEventStore(
                s.get<ContentResolver>(),
                s.get<DelegatingSessionController>(),
                s.get<CalendarEvents>()
            )
        }
        4 -> {
            SeriesMapper(
                s.get<LabelResolver>()
            )
        }
        else -> {
            // Reached for variant 5 and every other unmatched value, including negative ones.
            DeviceInfo()
        }
    }
}
