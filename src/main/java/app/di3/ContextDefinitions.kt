/*
 * Builds one object per call, with the variant fixed at construction choosing which one, and takes
 * constructor arguments from the Koin Scope passed as the first argument. Variants 0 to 5 each
 * build a different type. Any other variant ignores the scope and returns whether the second
 * argument, cast to Int, equals 1.
 */
package app.di3

import android.content.Context
import feature.remote.FeatureTypeMapping
import app.filter.FilterCollectionsKt
import app.newfeatures.LocalNewFeaturesRepository
import app.newfeatures.NewFeaturesSource
import org.koin.core.scope.Scope
import explore.series.presentation.ExploreSeriesStabilityMarker
import app.intent.extras.AuthStringProvider
import app.workout2.SessionRequests
import app.workout2.WorkoutSessionSynchronizerDataStore

class ContextDefinitions(val variant: Int) : (Any?, Any?) -> Any {
    /**
     * Only variants 0, 1 and 3 cast the first argument to Scope. Variants 2, 4 and 5 read neither
     * argument, so they build new instances without any lookups.
     */
    override fun invoke(o: Any?, override: Any?): Any = when (variant) {
        0 -> {
            AuthStringProvider(
                (o as Scope).get<Context>()
            )
        }
        1 -> {
            val s = o as Scope
            LocalNewFeaturesRepository(
                s.get<Context>(),
                s.get<NewFeaturesSource>()
            )
        }
        2 -> {
            FilterCollectionsKt()
        }
        3 -> {
            val s = o as Scope
            WorkoutSessionSynchronizerDataStore(
                s.get<SessionRequests>(),
                s.get<Context>()
            )
        }
        4 -> {
            ExploreSeriesStabilityMarker()
        }
        5 -> {
            FeatureTypeMapping()
        }
        else -> {
            (override as Int) == 1
        }
    }
}
