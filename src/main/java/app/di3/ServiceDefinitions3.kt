/*
 * Supplies Koin definition lambdas for formatting, video, popular-trainings and network-error
 * objects. The constructor id chooses the branch, and every dependency is fetched by class from
 * the calling scope. Ids 0 to 2 are explicit, and every other id builds ErrorInterceptor.
 */
package app.di3

import android.content.Context
import app.api.WorkoutApi
import kotlinx.serialization.json.Json
import app.timer.DurationFormatter
import event.listener.StateListener
import app.loginevent.LoginEventParser
import app.network2.ErrorInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import explore.series.ui.LessonInfoFormatter
import app.client.TimetableRepository
import popular.PopularTrainingsHolder
import popular.PopularTrainingsStore
import video2.ReactiveVideoRepository

class ServiceDefinitions3(@JvmField val id: Int) : (Scope2, ParametersHolder) -> Any {

    override fun invoke(scope2: Scope2, parametersHolder: ParametersHolder): Any {
        return when (id) {
            0 -> LessonInfoFormatter(scope2.get(Context::class) as Context, scope2.get(DurationFormatter::class) as DurationFormatter)
            1 -> ReactiveVideoRepository(scope2.get(WorkoutApi::class) as WorkoutApi)
            // The PopularTrainingsHolder built here is what RepositoryDefinitions id 2 passes to
            // PopularTrainingsSource.
            2 -> PopularTrainingsHolder(scope2.get(PopularTrainingsStore::class) as PopularTrainingsStore)
            else -> ErrorInterceptor(scope2.get(Json::class) as Json, scope2.get(TimetableRepository::class) as TimetableRepository, scope2.get(StateListener::class) as StateListener, scope2.get(LoginEventParser::class) as LoginEventParser)
        }
    }
}
