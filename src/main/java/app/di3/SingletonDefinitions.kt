/*
 * Builds one of six dependencies for Koin from the index given at construction, resolving
 * arguments from the Scope and ignoring the ParametersHolder. Any index outside 0 to 4 creates a
 * fresh CacheControllerRegistry with no arguments.
 */
package app.di3

import android.content.Context
import android.content.SharedPreferences
import app.cache2.CacheControllerRegistry
import app.filter2.FilterUtils
import app.workout.session.ExerciseDependencies
import app.workout.session.WorkoutExerciseState
import app.workout.session.WorkoutViewModelStability
import kotlinx.datetime.Clock as Clock2
import feedback.source.FeedbackSource
import feedback.source.FeedbackSourceHolderB
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import token.TokenStore
import app.timer.DurationFormatter
import bravivel.filter.LessonRepositoryWrapper

/** Koin definition bodies; [index] selects which dependency is built. */
class SingletonDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(factory: Scope, params: ParametersHolder): Any {
        return when (index) {
            0 -> DurationFormatter(factory.get<Context>())
            1 -> FeedbackSourceHolderB(factory.get<FeedbackSource>())
            2 -> LessonRepositoryWrapper(factory.get())
            // A bare SharedPreferences lookup would hit the unqualified binding; the
            // StringQualifier picks the definition registered under this exact name, so any
            // difference in spelling fails resolution.
            3 -> TokenStore(factory.get<SharedPreferences>(StringQualifier("FCMTokenPrefs")))
            // Clock2 aliases kotlinx.datetime.Clock, keeping this lookup apart from any other
            // Clock type.
            4 -> WorkoutExerciseState(factory.get<ExerciseDependencies>(), factory.get<WorkoutViewModelStability>(), factory.get<Clock2>())
            else -> CacheControllerRegistry()
        }
    }
}
