/*
 * Builds the objects for six Koin definitions, choosing among them by the constructor's kind.
 * Several branches wrap a single repository or source from the scope. The UpcomingViewModel branch
 * combines three scope lookups with one value that the caller must supply as a parameter.
 */
package app.di3

import version.ApiSource
import org.koin.core.parameter.ParametersHolder as Parameters
import org.koin.core.scope.Scope as Scope2
import startup.CheckVersionForegroundListener
import app.schedule.mapper2.LessonListMapper
import app.flow5.VenuePair
import app.series2.SeriesItemMapper
import app.series2.SeriesMappers
import booking.LessonBookingHandler
import lesson.model.UpcomingLessonsArgs
import home.upcoming.UpcomingViewModel
import billing.ProductRepository
import feature.FeatureFeedbackCache
import feature.MemoryFeatureRepository
import daltadex.AccountRepository
import daltadex.WorkoutRepositoryRef
import fitness.performance.access.PerformanceRepository
import fitness.performance.access.TimeInClubRepositoryHolder
import org.koin.core.error.DefinitionParameterException

class ServiceDefinitions5(private val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        // Both casts happen before kind is examined, so every kind requires p1 to be a Scope and
        // p2 a ParametersHolder, even when it reads no parameters.
        val scope = p1 as Scope2
        val params = p2 as Parameters
        return when (kind) {
            0 -> {
                val source = scope.get<ApiSource>()
                CheckVersionForegroundListener(source)
            }
            1 -> {
                val repository = scope.get<ProductRepository>()
                val cache = scope.get<FeatureFeedbackCache>()
                // MemoryFeatureRepository takes the product repository first and the feedback
                // cache second, matching the order they are resolved.
                MemoryFeatureRepository(repository, cache)
            }
            2 -> {
                val accountRepository = scope.get<AccountRepository>()
                WorkoutRepositoryRef(accountRepository)
            }
            3 -> {
                val repository = scope.get<PerformanceRepository>()
                TimeInClubRepositoryHolder(repository)
            }
            4 -> {
                val lessonListMapper = scope.get<LessonListMapper>()
                val venueFacade = scope.get<VenuePair>()
                val lessonBookingHandler = scope.get<LessonBookingHandler>()
                // The args must come from the caller, since they are not resolved from the scope.
                // The three lookups above run first, so a missing dependency surfaces before a
                // missing argument. When no UpcomingLessonsArgs was passed, the thrown message is
                // built by appendClassName from the prefix, the class and a closing quote.
                val args = params.getOrNull<UpcomingLessonsArgs>() ?: throw DefinitionParameterException(
                    appendClassName(
                        UpcomingLessonsArgs::class.java,
                        StringBuilder("No value found for type '"),
                        '\''
                    )
                )
                UpcomingViewModel(lessonListMapper, venueFacade, lessonBookingHandler, args)
            }
            else -> {
                // Kind 5 and any unlisted kind land here, yielding a SeriesItemMapper built on the
                // scope's SeriesMappers.
                val seriesMappers = scope.get<SeriesMappers>()
                SeriesItemMapper(seriesMappers)
            }
        }
    }
}
