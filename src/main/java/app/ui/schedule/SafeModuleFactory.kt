/*
 * Provides factory functions in the same form as ModuleFactory, chosen by kind. Kind 0 returns the
 * slowest-duration tween. Kind 1 takes an Activity from the parameters holder passed as the second
 * argument. Kinds 2 to 4 each resolve one dependency from the scope passed as the first argument.
 * Any other kind builds a NewFeaturesMapper with no dependencies.
 */
package app.ui.schedule

import android.app.Activity
import app.theme2.MotionTokens
import org.koin.core.scope.Scope as Scope2
import feedback.source.FeedbackSource
import feedback.source.FeedbackSourceHolderD
import app.training.source.TrainingRepository
import app.domain.series.SeriesConfigHolder
import app.workout.overview.WorkoutOverviewMapper
import app.mapper.FormatterUtils
import newfeatures.NewFeaturesMapper
import app.video.player.WorkoutCompletedNavigator
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder

class SafeModuleFactory(
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val duration = MotionTokens.slowestDuration
                val tween = MotionTokens.createTween(duration)
                return tween
            }
            1 -> {
                // A missing Activity parameter raises DefinitionParameterException naming the
                // expected class, so a null never reaches WorkoutCompletedNavigator.
                val activity = (p2 as ParametersHolder).getOrNull<Activity>(Activity::class)
                    ?: throw DefinitionParameterException("No value found for type '${Activity::class.java.name}'")
                return WorkoutCompletedNavigator(activity)
            }
            2 -> {
                val scope = p1 as Scope2
                // The null arguments leave the qualifier and parameters unset, so the unqualified
                // definition of the class is resolved; the cast then returns it as the concrete
                // type.
                val feedbackSource = scope.get(null, FeedbackSource::class, null) as FeedbackSource
                return FeedbackSourceHolderD(feedbackSource)
            }
            3 -> {
                val scope = p1 as Scope2
                // As with kind 2, a missing definition fails inside scope.get before
                // SeriesConfigHolder is constructed.
                val trainingRepository = scope.get(null, TrainingRepository::class, null) as TrainingRepository
                return SeriesConfigHolder(trainingRepository)
            }
            4 -> {
                val scope = p1 as Scope2
                val formatterUtils = scope.get(null, FormatterUtils::class, null) as FormatterUtils
                return WorkoutOverviewMapper(formatterUtils)
            }
            else -> {
                return NewFeaturesMapper()
            }
        }
    }
}
