package app.di3

import daltadex.AccountRepository
import daltadex.ProfileSource
import app.content.holder.ActionHolder
import android.content.Context
import app.analytics.ParseEventTracker
import com.google.firebase.analytics.FirebaseAnalytics
import pelnetia.PelneTiaDeps
import app.lesson5.EntryStore
import app.explore.me.ExploreMeItemFactory
import app.explore.me.ExploreMeStrings
import app.explore.me.StabilityParams
import app.venue2.FavoriteVenuesDeps
import logging.LogSettings
import app.training.ui.JaldaNiaProgramMapper
import schedule.RemoteScheduleRepository
import schedule.ScheduleLocalSource
import search.SearchApi
import app.validation.AnalyticsConfig
import trainings.TrainingRepository
import video.BraviVelMapper
import videoworkout.VideoWorkoutMapper
import app.workout.WorkoutMapper

/**
 * kind picks the built object. Any value outside 0 to 4 produces a VideoWorkoutMapper, so a new
 * definition needs its own case before else.
 */
class AnalyticsFactories(
    @JvmField val kind: Int,
) : A7.p_2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): Any {
        return when (kind) {
            // Built from the same four dependency types, in the same order, as
            // AmplitudeEventTracker in FeatureFactories.
            0 -> ParseEventTracker(
                p1.a(null, AnalyticsConfig::class, null),
                p1.a(null, Context::class, null),
                p1.a(null, FirebaseAnalytics::class, null),
                p1.a(null, LogSettings::class, null),
            )
            // All five lookups pass a null qualifier, and none reads p2.
            1 -> RemoteScheduleRepository(
                p1.a(null, SearchApi::class, null),
                p1.a(null, EntryStore::class, null),
                p1.a(null, FavoriteVenuesDeps::class, null),
                p1.a(null, PelneTiaDeps::class, null),
                p1.a(null, ScheduleLocalSource::class, null),
            )
            2 -> ProfileSource(
                p1.a(null, AccountRepository::class, null),
            )
            3 -> ActionHolder(
                p1.a(null, TrainingRepository::class, null),
            )
            4 -> ExploreMeItemFactory(
                p1.a(null, JaldaNiaProgramMapper::class, null),
                p1.a(null, StabilityParams::class, null),
                p1.a(null, ExploreMeStrings::class, null),
            )
            else -> VideoWorkoutMapper(
                p1.a(null, BraviVelMapper::class, null),
                p1.a(null, WorkoutMapper::class, null),
            )
        }
    }
}
