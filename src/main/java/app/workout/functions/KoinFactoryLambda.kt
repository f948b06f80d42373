/*
 * Bundles numbered two-argument lambdas. Most are Koin definitions that resolve a dependency from
 * the Scope in p1 and build a holder, view model or strings object. Kind 0 instead copies a
 * SeriesPhase with new workout videos. Any kind outside 0 to 6 converts an Int pixel count to Dp
 * using the Density in p1.
 */
package app.workout.functions

import androidx.compose.ui.unit.Density
import app.domain.observe.ValueHolder
import app.domain.profile.ProfileRepository
import app.lesson4.LessonCountFactory
import app.ordering.ScheduleDayHolder
import app.performance.goal.GoalStrings
import app.performance.goal.ToolbarStrings
import app.lanvovik.LanvoVikArgs
import app.series.SeriesPhase
import app.workout.repository.WorkoutRepository
import app.workout.repository.BridaRenHolder
import awards2.LanvoVikViewModel
import nl.syrirel.domain.training.model.BraviVel
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import review.ReviewSource
import review.ReviewViewModel

// Koin definitions and other two-argument lambdas merged into one class; `kind` selects which one runs.
internal class KoinFactoryLambda(private val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts p1 and p2 to the types its caller must pass, and a mismatch throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val phase = p1 as SeriesPhase
                val workoutVideos = p2 as List<BraviVel>
                // Only the workout videos change; every other phase field is copied over.
                phase.copy(workoutVideos = workoutVideos)
            }
            // Ignores both arguments and returns a new factory on each call.
            1 -> LessonCountFactory()
            2 -> BridaRenHolder((p1 as Scope).get<WorkoutRepository>())
            // This ValueHolder is the one imported from app.domain.observe, not
            // app.holder.ValueHolder.
            3 -> ValueHolder((p1 as Scope).get<ProfileRepository>())
            4 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The schedule day holder is resolved before the parameter check, so its lookup
                // still runs when the call then throws.
                val scheduleDayHolder = scope.get<ScheduleDayHolder>()
                // LanvoVikArgs must come in as a definition parameter; if it is absent, the
                // call fails fast, naming the full type.
                val obj = params.getOrNull<LanvoVikArgs>(LanvoVikArgs::class)
                if (obj == null) {
                    throw DefinitionParameterException("No value found for type '${LanvoVikArgs::class.getFullName()}'")
                }
                LanvoVikViewModel(scheduleDayHolder, obj)
            }
            5 -> ToolbarStrings((p1 as Scope).get<GoalStrings>())
            6 -> ReviewViewModel((p1 as Scope).get<ReviewSource>())
            else -> (p1 as Density).run { (p2 as Int).toDp() }
        }
    }
}
