/*
 * Maps an integer kind to one Koin definition: invoke switches on kind and builds an analytics
 * tracker, a schedule repository, an action holder, an item factory or the series mappers. Each
 * constructor argument is pulled from the scope p1 by its class. The parameters holder p2 is not
 * read in this file, so these objects depend only on what the scope already holds.
 */
package app.di3

import app.content.holder.ActionHolder
import android.content.Context
import app.analytics.FirebaseEventTracker
import com.google.firebase.analytics.FirebaseAnalytics
import pelnetia.PelneTiaDeps
import app.lesson5.EntryStore
import app.explore.me.ExploreMeItemFactory
import app.explore.me.ExploreMeStrings
import app.explore.me.StabilityParams
import app.venue2.FavoriteVenuesDeps
import app.config.LogSettings
import app.training.ui.JaldaNiaProgramMapper
import schedule.RemoteScheduleRepository
import schedule.ScheduleLocalSource
import search.SearchApi
import app.validation.AnalyticsConfig
import training.source.TrainingRepository
import video.BraviVelMapper
import app.series2.SeriesMappers
import app.workout.WorkoutMapper

/**
 * kind picks the built object. Any value outside 0, 1, 3 and 4 produces a SeriesMappers, so a new
 * definition needs its own case before else.
 */
class AnalyticsFactories(
    @JvmField val kind: Int,
) : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): Any {
        return when (kind) {
            // Built from the same four dependency types, in the same order, as
            // the tracker in FeatureFactories.
            0 -> FirebaseEventTracker(
                p1.get(AnalyticsConfig::class),
                p1.get(Context::class),
                p1.get(FirebaseAnalytics::class),
                p1.get(LogSettings::class),
            )
            // Five lookups run left to right; if any of these types has no definition in the
            // scope, Koin throws before the repository is built.
            1 -> RemoteScheduleRepository(
                p1.get(SearchApi::class),
                p1.get(EntryStore::class),
                p1.get(FavoriteVenuesDeps::class),
                p1.get(PelneTiaDeps::class),
                p1.get(ScheduleLocalSource::class),
            )
            // This TrainingRepository comes from training.source, not the training2 type that
            // FeatureFactories resolves.
            3 -> ActionHolder(
                p1.get(TrainingRepository::class),
            )
            4 -> ExploreMeItemFactory(
                p1.get(JaldaNiaProgramMapper::class),
                p1.get(StabilityParams::class),
                p1.get(ExploreMeStrings::class),
            )
            else -> SeriesMappers(
                p1.get(BraviVelMapper::class),
                p1.get(WorkoutMapper::class),
            )
        }
    }
}
