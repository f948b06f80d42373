/*
 * Koin definition factory that builds one of five objects per call, chosen by caseIndex. The
 * ActivityHolder branch takes its Activity from call-time parameters, while each other branch
 * resolves one dependency from the scope and casts it.
 */
package app.di3

import android.app.Activity
import app.exercise.session.ExerciseStatusStore
import app.flow.FlowHolder
import app.recents.data.RecentsHolder
import app.schedule.ClassScheduleStore
import app.schedule.repo.ScheduleDataSource
import app.schedule.repo.ScheduleSourceHolderB
import org.koin.core.scope.Scope
import app.theme.ActivityHolder
import app.training.selection.TrainingSelection
import app.workout.WorkoutMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.error.DefinitionParameterException

/**
 * caseIndex fixes the built type. Values 0 to 3 pick a branch, and any other value builds a
 * WorkoutMapper.
 */
class ActivityDefinitions(private val caseIndex: Int): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when(caseIndex) {
            0 -> {
                // The Activity must be passed at resolution, for example through
                // parametersOf(activity). It is never looked up in the scope, and without it a
                // DefinitionParameterException is thrown.
                val activity = p2.getOrNull<Activity>(Activity::class)
                        ?: throw DefinitionParameterException(appendClassName(Activity::class.java,
                                StringBuilder("No value found for type '"), '\''))
                return ActivityHolder(activity)
            }
            1 -> {
                // Each scope lookup is cast with as, so a binding of another type fails with
                // ClassCastException here rather than inside the built object.
                return RecentsHolder(p1.get(TrainingSelection::class) as TrainingSelection)
            }
            2 -> {
                return ScheduleSourceHolderB(p1.get(ScheduleDataSource::class) as ScheduleDataSource)
            }
            3 -> {
                return ClassScheduleStore(p1.get(FlowHolder::class) as FlowHolder)
            }
            else -> {
                return WorkoutMapper(p1.get(ExerciseStatusStore::class) as ExerciseStatusStore)
            }
        }
    }
}
