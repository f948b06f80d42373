/*
 * Builds Koin instances chosen by the kind number fixed at construction. Kinds 0 to 6 are matched
 * exactly, and every other value returns the tracking repository from ClubServices. Only kind 0
 * reads a call parameter, the Activity, and it throws DefinitionParameterException when that
 * parameter is missing. The others take every input from the scope with get, which throws when a
 * type has no definition.
 */
package app.di3

import android.app.Activity
import app.club.model.ClubServices
import app.content.holder.ContentHolder
import app.content.holder.ErrorHolder
import app.date.formatting.DateLabelFormatter
import app.domain.profile.BoolSource
import app.domain.series.SeriesPlanHolder
import app.domain.series.SeriesSessionHolder
import app.model.AwardHolder
import app.presentation.qrcode.UiStateHolder
import app.prefs.PreferenceHolder
import app.recommendation.GetRecommendedSeries
import app.settings.SettingsProvider
import app.source.holder.ExerciseSourceHolder
import app.splash2.Navigator2
import explore.series.filter.ActiveFiltersKt
import explore.series.presentation.ExploreSeriesStabilityMarker
import explore.series.presentation.ExploreSeriesViewModel
import explore.series.presentation.SeriesMapper
import lesson.LessonRemote
import oauth.DefaultDescribable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import permissions2.PermissionsSnapshot
import daltadex.WorkoutRepositoryBox
import daltadex.WorkoutRepositoryHolder

/** Koin definition bodies, the one to run picked by [kind]. */
class MixedFactoryDefinition(val kind: Int) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): Any = when (kind) {
        0 -> {
            val activity = parametersHolder.getOrNull<Activity>(Activity::class)
                ?: throw org.koin.core.error.DefinitionParameterException(
                    appendClassName(Activity::class.java, StringBuilder("No value found for type '"), '\''),
                )
            Navigator2(activity)
        }
        1 -> {
            val morphophore = scope.get<LessonRemote>()
            AwardHolder(morphophore)
        }
        2 -> {
            val exerciseSourceHolder = scope.get<ExerciseSourceHolder>()
            val repositoryHolder = scope.get<WorkoutRepositoryHolder>()
            val repositoryBox = scope.get<WorkoutRepositoryBox>()
            // The three sources are passed by name, so the order of the lookups above only decides
            // which missing one fails first.
            PermissionsSnapshot(
                exerciseSourceHolder = exerciseSourceHolder,
                workoutRepositoryHolder = repositoryHolder,
                workoutRepositoryBox = repositoryBox,
            )
        }
        // All nine dependencies are resolved from the scope in argument order. The ContentHolder
        // fills progressAction and the ExploreSeriesStabilityMarker fills seriesCache.
        3 -> ExploreSeriesViewModel(
            getRecommendedSeries = scope.get<GetRecommendedSeries>(),
            seriesPlanHolder = scope.get<SeriesPlanHolder>(),
            seriesSessionHolder = scope.get<SeriesSessionHolder>(),
            activeFilters = scope.get<ActiveFiltersKt>(),
            errorHolder = scope.get<ErrorHolder>(),
            progressAction = scope.get<ContentHolder>(),
            boolSource = scope.get<BoolSource>(),
            seriesCache = scope.get<ExploreSeriesStabilityMarker>(),
            mapper = scope.get<SeriesMapper>(),
        )
        4 -> {
            // The scope's DateLabelFormatter is the value handed to UiStateHolder.
            val sessionRemote = scope.get<DateLabelFormatter>()
            UiStateHolder(sessionRemote)
        }
        5 -> {
            // PreferenceHolder receives the result of tertiarySettings() on the resolved
            // SettingsProvider, not the provider itself. That call runs whenever this body runs.
            val remoteSource = scope.get<SettingsProvider>().tertiarySettings()
            PreferenceHolder(remoteSource)
        }
        6 -> DefaultDescribable()
        else -> {
            // Kind 7, or any other unmatched value such as -1, lands here.
            val clubServices = scope.get<ClubServices>()
            clubServices.getTrackingRepository()
        }
    }
}
