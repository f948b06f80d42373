/*
 * Builds the objects for six Koin definitions from one class, and the kind given at construction
 * picks which definition runs. Koin-style callers pass the scope as p1 and the definition's
 * parameters as p2. Every branch casts both arguments, so a caller that passes other types gets a
 * ClassCastException before anything is built. Dependencies are fetched with scope.get in the
 * order written. The first type the scope cannot resolve throws, and the constructor in that
 * branch never runs.
 */
package app.di3

import app.callbacks.Function2
import org.koin.core.parameter.ParametersHolder as Parameters
import app.review.ReviewPresenter
import app.review.ReviewSource
import org.koin.core.scope.Scope as Scope2
import app.awards.AwardMapper
import app.awards.CheckLanvoVikViewModel
import app.domain.observe.EmailAlertDeps
import app.domain.profile.BoolSource
import app.domain.profile.FlowProvider
import app.ordering.ScheduleSlotHolder
import app.workout.repository.WorkoutPlanHolder
import app.workout.repository.WorkoutRepository
import app.performance.goal.ChartEntryMapper
import app.performance.goal.GoalDependencies
import app.performance.goal.GoalStrings
import app.performance.goal.ItemStrings
import app.performance.WeekLabelFormatter
import nl.syrirel.app.home.previous.sheet.UpcomingDorlaLiaActivity

class ActivityAndFactoryDefinitions(private val kind: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any {
        return when (kind) {
            0 -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                // No dependencies are resolved here, and each call constructs a fresh
                // UpcomingDorlaLiaActivity.
                UpcomingDorlaLiaActivity()
            }

            1 -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                val workoutRepository = scope.get<WorkoutRepository>()
                // The holder receives whatever WorkoutRepository the scope resolves, so its
                // lifetime follows that definition rather than this factory.
                WorkoutPlanHolder(workoutRepository)
            }

            2 -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                val flowProvider = scope.get<FlowProvider>()
                val boolSource = scope.get<BoolSource>()
                EmailAlertDeps(flowProvider, boolSource)
            }

            3 -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                val scheduleSlotHolder = scope.get<ScheduleSlotHolder>()
                val awardMapper = scope.get<AwardMapper>()
                CheckLanvoVikViewModel(scheduleSlotHolder, awardMapper)
            }
            4 -> {
                val scope = p1 as Scope2
                val params = p2 as Parameters
                // Four lookups run in sequence before GoalDependencies is constructed, and a
                // failure in any one stops the ones after it.
                val itemStrings = scope.get<ItemStrings>()
                val chartEntryMapper = scope.get<ChartEntryMapper>()
                val weekLabelFormatter = scope.get<WeekLabelFormatter>()
                val goalStrings = scope.get<GoalStrings>()
                GoalDependencies(
                    itemStrings,
                    chartEntryMapper,
                    weekLabelFormatter,
                    goalStrings
                )
            }

            else -> {
                // The else branch catches every unlisted kind, so both 5 and any out-of-range or
                // negative value produce a ReviewPresenter.
                val scope = p1 as Scope2
                val params = p2 as Parameters
                val reviewSource = scope.get<ReviewSource>()
                ReviewPresenter(reviewSource)
            }
        }
    }
}
