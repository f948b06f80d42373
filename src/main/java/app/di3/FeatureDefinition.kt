/*
 * Koin definition function whose constructor index selects the product. Each call resolves its
 * constructor arguments from the scope and returns a new instance.
 */
package app.di3

import app.bridge.BridgeWrapper
import app.config2.SessionHolder
import push.domain.PushTokenHolder
import app.schedule.ui.LessonLabelProvider
import app.workout.session.WorkoutViewModel2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Any index outside 0 to 3 builds a WorkoutViewModel2.
 */
class FeatureDefinition(val index: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            0 -> {
                LessonLabelProvider(scope.get())
            }
            1 -> {
                BridgeWrapper(scope.get())
            }
            2 -> {
                PushTokenHolder(scope.get())
            }
            3 -> {
                SessionHolder(scope.get(), scope.get())
            }
            else -> {
                // The third argument comes from the caller's parameters and is null when none of
                // that type was passed, while the scope lookups must resolve or throw.
                WorkoutViewModel2(scope.get(), scope.get(), params.getOrNull(), scope.get())
            }
        }
    }
}
