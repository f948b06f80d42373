/*
 * Supplies Koin definition bodies for explore, lesson and schedule types. The variant fixed at
 * construction picks which one to build, and dependencies come from the given Scope. Only variant
 * 0 reads the ParametersHolder, so the fragment its navigator is built for must be passed at
 * injection time.
 */
package app.di3

import app.cache2.CacheControllerRegistry
import app.remote.categories.CategoryMapper
import app.lesson5.EntryStore
import app.lesson5.PersistentLessonRepository
import nl.syrirel.app.explore.series.ExploreSeriesFragment
import nl.syrirel.app.explore.series.ExploreSeriesNavigator
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import explore.recents.RecentsMapper
import app.schedule.repo.ScheduleDataSource
import app.schedule.repo.ScheduleSourceHolderG
import search.SearchApi
import app.data.store2.SettingsStore
import app.training.ui.TrainingUiMapper
import zenmenia.TrainingLabels
import app.domain.observe.UserVenueIdSource
import video.BraviVelMapper
import app.workout.WorkoutMapper
import app.workout2.WorkoutSessionCache

class ExploreDefinitions(val variant: Int) : (Scope, ParametersHolder) -> Any? {
    override fun invoke(s: Scope, p: ParametersHolder): Any? = when (variant) {
        0 -> {
            // getOrNull looks the parameter up by type rather than position, so the fragment can
            // sit anywhere among the passed parameters. If none of them is an
            // ExploreSeriesFragment, resolution fails with a DefinitionParameterException that
            // names the missing type.
            val fragment = p.getOrNull<ExploreSeriesFragment>(ExploreSeriesFragment::class)
                ?: throw DefinitionParameterException(
                    "No value found for type '${ExploreSeriesFragment::class.java.name}'"
                )
            ExploreSeriesNavigator(
                fragment
            )
        }
        1 -> {
            PersistentLessonRepository(
                s.get<SearchApi>(),
                s.get<EntryStore>(),
                s.get<SettingsStore>(),
                s.get<UserVenueIdSource>(),
                s.get<CacheControllerRegistry>()
            )
        }
        2 -> {
            ScheduleSourceHolderG(
                s.get<ScheduleDataSource>()
            )
        }
        3 -> {
            // Built with no dependencies. Each call returns a new cache, so whether it is shared
            // depends on how the definition is registered.
            WorkoutSessionCache()
        }
        4 -> {
            RecentsMapper(
                s.get<TrainingLabels>(),
                s.get<TrainingUiMapper>()
            )
        }
        else -> {
            // The video mapper is resolved before the workout mapper.
            val braviVelMapper = s.get<BraviVelMapper>()
            val workoutMapper = s.get<WorkoutMapper>()
            // Reached for variant 5 and any other value outside 0 to 4, including negative ones.
            CategoryMapper(
                braviVelMapper,
                workoutMapper
            )
        }
    }
}
