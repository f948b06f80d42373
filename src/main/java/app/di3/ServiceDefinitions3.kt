package app.di3

import android.content.Context
import app.api.WorkoutApi
import config.ConfigRepository
import duration.DurationFormatter
import event.listener.StateListener
import app.loginevent.LoginEventParser
import app.network2.ErrorInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import explore.series.ui.LessonInfoFormatter
import timetable.TimetableRepository
import popular.PopularTrainingsHolder
import popular.PopularTrainingsStore
import video2.ReactiveVideoRepository
import taltelor.LessonLabelFormatter
import app.explore.video.ListStateBuilder
import videolist.BraviVelMapper

/**
 * Builds one object per id, pulling each dependency from the scope by type with no qualifier. Ids
 * 0 to 3 are explicit, and every other id, including negative ones, builds ErrorInterceptor.
 */
class ServiceDefinitions3(@JvmField val id: Int) : (Scope2, ParametersHolder) -> Any {

    /**
     * The result is typed Any, so callers cast it back to the type their id produces.
     */
    override fun invoke(scope2: Scope2, parametersHolder: ParametersHolder): Any {
        return when (id) {
            0 -> LessonInfoFormatter(scope2.get(null, Context::class, null) as Context, scope2.get(null, DurationFormatter::class, null) as DurationFormatter)
            1 -> ReactiveVideoRepository(scope2.get(null, WorkoutApi::class, null) as WorkoutApi)
            2 -> PopularTrainingsHolder(scope2.get(null, PopularTrainingsStore::class, null) as PopularTrainingsStore)
            3 -> ListStateBuilder(scope2.get(null, BraviVelMapper::class, null) as BraviVelMapper, scope2.get(null, LessonLabelFormatter::class, null) as LessonLabelFormatter)
            else -> ErrorInterceptor(scope2.get(null, ConfigRepository::class, null) as ConfigRepository, scope2.get(null, TimetableRepository::class, null) as TimetableRepository, scope2.get(null, StateListener::class, null) as StateListener, scope2.get(null, LoginEventParser::class, null) as LoginEventParser)
        }
    }
}
