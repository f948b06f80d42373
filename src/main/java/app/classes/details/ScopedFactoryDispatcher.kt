/*
 * Works as one two-argument factory whose kind picks the object it builds from a scope and a
 * parameter set. Kinds 2 and 3 and the default branch resolve their dependencies through scope.a
 * with a class. Kind 1 and the default branch also need a value of a given class among the
 * parameters, and throw DefinitionParameterException when params.b returns null for it.
 */
package app.classes.details

import androidx.appcompat.app.AppCompatActivity
import childage.ChildAge
import app.filters.source.FilterSourceProvider
import app.viewmodel3.ClassListMapper
import app.viewmodel3.LessonsViewModel
import nl.syrirel.app.workout.exercise.WorkoutExerciseNavigator
import org.koin.core.error.DefinitionParameterException
import app.recents.holder.DataHolder
import elroren.ElroRenArgs
import app.performance2.LessonRepository
import app.performance2.WeeklyTimeSource

class ScopedFactoryDispatcher(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val p1 = p1 as Int
                val p2 = p2 as ChildAge.Entry
            }
            1 -> {
                val scope = p1 as Vm.c_2
                val params = p2 as Sm.a_2
                // The activity must be passed as a parameter; it is not taken from the scope.
                WorkoutExerciseNavigator(
                    (params.b(AppCompatActivity::class) ?: throw DefinitionParameterException(
                        Xm.A0_2.a(AppCompatActivity::class.java, StringBuilder("No value found for type '"), '\''),
                    )) as AppCompatActivity,
                )
            }
            2 -> {
                val scope = p1 as Vm.c_2
                val params = p2 as Sm.a_2
                LessonRepository(
                    weeklyTimeSource = scope.a(null, WeeklyTimeSource::class, null) as WeeklyTimeSource,
                )
            }
            3 -> {
                val scope = p1 as Vm.c_2
                val params = p2 as Sm.a_2
                DataHolder(
                    filterSourceProvider = scope.a(null, FilterSourceProvider::class, null) as FilterSourceProvider,
                )
            }
            else -> {
                val scope = p1 as Vm.c_2
                val params = p2 as Sm.a_2
                // ElroRenArgs must be among params, or DefinitionParameterException is
                // thrown before the view model is built.
                LessonsViewModel(
                    classListMapper = scope.a(null, ClassListMapper::class, null) as ClassListMapper,
                    args = (params.b(ElroRenArgs::class) ?: throw DefinitionParameterException(
                        Xm.A0_2.a(ElroRenArgs::class.java, StringBuilder("No value found for type '"), '\''),
                    )) as ElroRenArgs,
                )
            }
        }
    }
}
