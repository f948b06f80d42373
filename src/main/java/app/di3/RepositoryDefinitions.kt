/*
 * Builds repository, mapper and text-provider objects for Koin; each instance of the class is one
 * definition lambda, and its constructor id fixes what every invoke call returns. Several branches
 * rely on types supplied by other definition classes, so the modules holding those must be loaded
 * in the same Koin application.
 */
package app.di3

import android.content.Context
import app.timer.DurationFormatter
import app.flag3.PrefsFlagDataStore
import app.flow.FlowHolder
import app.data.jaldania.JaldaNiaProgramMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as Scope2
import app.workout.text.WorkoutTextProvider
import app.session.LoggedInCheck
import app.tracking.RemoteSender
import popular.PopularTrainingsHolder
import popular.PopularTrainingsSource
import popular.TrainingsSorter
import app.user.repository.PersistentUserRepository
import local.ProfileLocalSource
import service.UserService
import video.BraviVelMapper

/**
 * Ids 0 to 4 map to explicit builders, and any other id builds JaldaNiaProgramMapper. Each
 * dependency is looked up by type with no qualifier.
 */
class RepositoryDefinitions(@JvmField val id: Int) : (Scope2, ParametersHolder) -> Any {

    override fun invoke(scope2: Scope2, parametersHolder: ParametersHolder): Any {
        return when (id) {
            0 -> WorkoutTextProvider(scope2.get(Context::class) as Context, scope2.get(DurationFormatter::class) as DurationFormatter)
            // LoggedInCheck resolves through the interface binding ModuleInitializer adds for
            // LoggedInCheckImpl.
            1 -> PersistentUserRepository(scope2.get(UserService::class) as UserService, scope2.get(ProfileLocalSource::class) as ProfileLocalSource, scope2.get(LoggedInCheck::class) as LoggedInCheck, scope2.get(RemoteSender::class) as RemoteSender)
            // The TrainingsSorter requested here is what DataSourceDefinitions id 2 constructs.
            2 -> PopularTrainingsSource(scope2.get(PopularTrainingsHolder::class) as PopularTrainingsHolder, scope2.get(TrainingsSorter::class) as TrainingsSorter)
            3 -> PrefsFlagDataStore(scope2.get(Context::class) as Context, scope2.get(FlowHolder::class) as FlowHolder)
            // The default branch asks the scope for a BraviVelMapper, which this id can supply.
            // DataSourceDefinitions then asks for the JaldaNiaProgramMapper that the default
            // branch builds, forming a chain of three lookups.
            4 -> BraviVelMapper()
            else -> JaldaNiaProgramMapper(scope2.get(BraviVelMapper::class) as BraviVelMapper)
        }
    }
}
