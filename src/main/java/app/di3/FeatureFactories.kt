/*
 * Selects by kind which Koin definition to build: an event tracker, a reactive series repository,
 * or, for every other kind, the splash screen view model. The view model branch is the only one
 * that reads the parameters holder p2, where it expects a SplashArgs supplied by the caller.
 */
package app.di3

import android.content.Context
import app.analytics.FirebaseEventTracker
import app.config.LogSettings
import app.domain.profile.BoolSource
import app.repository.RepositoryHolder
import app.session.LoggedInCheck
import app.splash.SplashArgs
import app.validation.AnalyticsConfig
import app.workout.functions.ReactiveSeriesRepository
import app.workout.functions.SeriesStateStore
import app.workout.functions.WorkoutUpdater
import com.google.firebase.analytics.FirebaseAnalytics
import feedback.source.FlagReader
import org.koin.core.error.DefinitionParameterException
import push.domain.DeletePushToken
import splash.SplashViewModel
import version.ApiSource

class FeatureFactories(
    @JvmField val kind: Int,
) : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): Any {
        return when (kind) {
            // Built from the same four dependency types, in the same order, as the tracker in
            // AnalyticsFactories.
            0 -> FirebaseEventTracker(
                p1.get(AnalyticsConfig::class),
                p1.get(Context::class),
                p1.get(FirebaseAnalytics::class),
                p1.get(LogSettings::class),
            )
            1 -> ReactiveSeriesRepository(
                p1.get(RepositoryHolder::class),
                p1.get(training2.TrainingRepository::class),
                p1.get(SeriesStateStore::class),
                p1.get(WorkoutUpdater::class),
            )
            else -> {
                val loggedInCheck: LoggedInCheck = p1.get(LoggedInCheck::class)
                val featureFeedbackEnabled: BoolSource = p1.get(BoolSource::class)
                val apiSource: ApiSource = p1.get(ApiSource::class)
                // The three scope lookups above run before this check, so a missing SplashArgs
                // still resolves them and then throws DefinitionParameterException rather than
                // building a view model without arguments.
                val args = p2.getOrNull<SplashArgs>(SplashArgs::class)
                    ?: throw DefinitionParameterException(
                        appendClassName(SplashArgs::class.java, StringBuilder("No value found for type '"), '\''),
                    )
                // These two lookups happen only after SplashArgs is found; the six values are then
                // passed in the order they were resolved.
                val flagReader: FlagReader = p1.get(FlagReader::class)
                val deletePushToken: DeletePushToken = p1.get(DeletePushToken::class)
                SplashViewModel(loggedInCheck, featureFeedbackEnabled, apiSource, args, flagReader, deletePushToken)
            }
        }
    }
}
